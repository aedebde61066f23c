package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

final class BindPhoneClickListener implements View.OnClickListener {
    private BindPhoneActivity activity;

    BindPhoneClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards the click to the activity's static bindPhone, which holds the binding logic.
        activity.bindPhone();
    }
}
