/*
 * Opens the user info screen for the current document's uploader, passing the uploader id under
 * the USER_ID extra; it reads activity.document, so it needs a loaded document.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.info.UserInfoActivity;

/**
 * 点击查看用户信息按钮的监听器
 */
final class OpenUserInfoClickListener implements View.OnClickListener {
    private DocDetailActivity activity;

    OpenUserInfoClickListener(DocDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("USER_ID", activity.document.uploaderId);
        intent.setClass(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }
}
