/*
 * Checks the number typed on the phone-verification screen and, if it passes, opens the
 * password-reset screen with that number as an intent extra.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.util.RegexUtil;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class PhoneVerNextClickListener implements View.OnClickListener {

    private PhoneVerActivity activity;

    PhoneVerNextClickListener(PhoneVerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The number comes from codeInput and is trimmed, so surrounding spaces never reach the
        // check or the next screen.
        String phoneNumber = activity.codeInput.getText().toString().trim();
        if (!RegexUtil.matches2(activity, phoneNumber)) {
            ToastUtil.show(activity, "请输入正常的手机号");
        } else if (!RegexUtil.matches2(activity.getApplicationContext(), phoneNumber)) {
            ToastUtil.show(activity.getApplicationContext(), "请输入正确的手机号");
        } else {
            // Reached only when both checks pass.
            Intent i = new Intent(activity, ResetPasswordActivity.class);
            i.putExtra(ResetPasswordActivity.PHONE_NUMBER_EXTRA, phoneNumber);
            activity.startActivity(i);
        }
    }
}
