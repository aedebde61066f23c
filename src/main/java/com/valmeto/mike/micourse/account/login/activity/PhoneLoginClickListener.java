package com.valmeto.mike.micourse.account.login.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the register screen, where a new user signs up with a phone number.
 */
final class PhoneLoginClickListener implements View.OnClickListener {

    private LoginActivity activity;

    PhoneLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }
}
