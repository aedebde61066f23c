/*
 * Re-evaluates the login button after every edit by calling LoginActivity.updateLoginButton once
 * the text has changed. The before-change and during-change callbacks have empty bodies.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginTextWatcher implements TextWatcher {
    private LoginActivity activity;

    LoginTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        LoginActivity.updateLoginButton(activity);
    }
}
