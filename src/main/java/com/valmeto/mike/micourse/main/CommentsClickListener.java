/*
 * Click handler that opens the comments screen from the user center fragment it holds, passing
 * fixed id and type extras.
 */
package com.valmeto.mike.micourse.main;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.comment.activity.CommentsActivity;

final class CommentsClickListener implements View.OnClickListener {
    private UserCenterFragment fragment;

    CommentsClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Both extras are sent as the int 0, under the keys id and type.
        intent.putExtra("id", 0);
        intent.putExtra("type", 0);
        intent.setClass(fragment.getContext(), CommentsActivity.class);
        fragment.startActivity(intent);
    }
}
