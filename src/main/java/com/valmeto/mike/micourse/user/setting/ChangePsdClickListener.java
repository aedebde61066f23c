/*
 * Checks the password fields before submitting. A blank old password and a blank new password each
 * show their own prompt, and a trimmed new password shorter than six characters is refused.
 * Otherwise both trimmed values go to changePassword, with the activity as listener.
 */
package com.valmeto.mike.micourse.user.setting;

import android.view.View;

import com.valmeto.mike.micourse.account.net.LoginNetServiceImpl;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class ChangePsdClickListener implements View.OnClickListener {
    private ChangePsdActivity activity;

    ChangePsdClickListener(ChangePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.oldPasswordEdit.getText() == null || activity.oldPasswordEdit.getText().toString().trim().length() == 0) {
            ToastUtil.show(activity.getApplicationContext(), "请输入旧密码");
        } else if (activity.newPasswordEdit.getText() == null || activity.newPasswordEdit.getText().toString().trim().length() == 0) {
            ToastUtil.show(activity.getApplicationContext(), "请输入新密码");
        } else {
            String newPassword = activity.newPasswordEdit.getText().toString().trim();
            // Length is checked after trimming, so "  abc12  " counts as 5 characters and is
            // refused.
            if (newPassword.length() < 6) {
                ToastUtil.show(activity.getApplicationContext(), "新新密码不能少于6位");
                return;
            }
            String oldPassword = activity.oldPasswordEdit.getText().toString().trim();
            LoginNetServiceImpl.create(activity.getApplicationContext()).changePassword(oldPassword, newPassword, activity, activity);
        }
    }
}
