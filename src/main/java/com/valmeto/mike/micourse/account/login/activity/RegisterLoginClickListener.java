/*
 * Opens the login screen from registration without finishing it, so registration stays on the back
 * stack.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.content.Intent;
import android.view.View;

final class RegisterLoginClickListener implements View.OnClickListener {

    private RegisterActivity activity;

    RegisterLoginClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, LoginActivity.class);
        activity.startActivity(i);
    }

}
