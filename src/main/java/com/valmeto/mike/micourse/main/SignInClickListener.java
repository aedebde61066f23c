/*
 * Forwards a tap on the sign-in view to the static UserCenterFragment.signIn. It passes the view
 * and status text it captured at construction, so the helper can act on them.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;
import android.widget.TextView;

final class SignInClickListener implements View.OnClickListener {

    private UserCenterFragment fragment;
    private View signInView;
    private TextView statusText;

    SignInClickListener(UserCenterFragment fragment, View signInView, TextView statusText) {
        this.fragment = fragment;
        this.signInView = signInView;
        this.statusText = statusText;
    }

    @Override
    public final void onClick(View v) {
        UserCenterFragment.signIn(this.fragment, signInView, statusText);
    }
}
