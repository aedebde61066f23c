/*
 * Starts a login through LoginActivity.login, the same entry point that LoginEditorActionListener
 * uses for the keyboard's done action.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    private LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.login();
    }
}
