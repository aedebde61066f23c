package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

final class BindPhoneClickListener implements View.OnClickListener {
    private BindPhoneActivity activity;

    BindPhoneClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Checks the code first; the phone is bound only once the server has verified it.
        activity.submitVerifyCode();
    }
}
