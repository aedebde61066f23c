/*
 * Passes a tap on the registration submit control to RegisterActivity.register, which holds the
 * registration logic for that activity.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

final class RegisterSubmitClickListener implements View.OnClickListener {

    private RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity.register(activity);
    }

}
