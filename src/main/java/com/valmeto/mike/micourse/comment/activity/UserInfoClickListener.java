/*
 * Click handler that opens UserInfoActivity for a fixed user id, passed as the "USER_ID" extra. It
 * starts the activity from the clicked view's context.
 */
package com.valmeto.mike.micourse.comment.activity;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.info.UserInfoActivity;

final class UserInfoClickListener implements View.OnClickListener {
    private int userId;

    UserInfoClickListener(int userId) {
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(v.getContext(), UserInfoActivity.class);
        intent.putExtra("USER_ID", userId);
        v.getContext().startActivity(intent);
    }
}
