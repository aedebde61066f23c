/*
 * Lets the keyboard's done action trigger LoginActivity.login and ignores every other editor
 * action.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.login();
            // Returning false even after handling done leaves the event unconsumed, so the
            // editor's default done handling still runs.
            return false;
        }

        return false;
    }
}
