/*
 * Click handler that opens the current user's comments screen, launched from the user center
 * fragment it holds rather than from the clicked view.
 */
package com.valmeto.mike.micourse.main;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.MyCommentsActivity;

final class MyCommentsClickListener implements View.OnClickListener {
    private UserCenterFragment fragment;

    MyCommentsClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), MyCommentsActivity.class);
        fragment.startActivity(intent);
    }
}
