/*
 * Passes a tap on the reset screen's get-code control to ResetPasswordActivity.sendVerifyCode;
 * unlike registration, this listener does no number check and starts no countdown.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

/**
 * request sms
 */
final class ResetPasswordGetCodeClickListener implements View.OnClickListener {

    private ResetPasswordActivity activity;

    ResetPasswordGetCodeClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ResetPasswordActivity.sendVerifyCode(activity);

    }

}
