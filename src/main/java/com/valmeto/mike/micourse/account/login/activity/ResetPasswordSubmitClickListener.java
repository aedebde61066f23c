/*
 * Passes a tap on the reset screen's submit control to ResetPasswordActivity.checkVerifyCode, so
 * the code is checked before the password is changed.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

final class ResetPasswordSubmitClickListener implements View.OnClickListener {

    private ResetPasswordActivity activity;

    ResetPasswordSubmitClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ResetPasswordActivity.checkVerifyCode(activity);
    }

}
