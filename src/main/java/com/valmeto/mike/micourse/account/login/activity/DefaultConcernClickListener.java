/*
 * On click, logs in through LoginNetServiceImpl with the name and password held by
 * DefaultConcerActivity. The success and failure listeners both receive this object and reach the
 * activity through its package-visible field.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

import com.valmeto.mike.micourse.account.net.LoginNetServiceImpl;

final class DefaultConcernClickListener implements View.OnClickListener {
    final DefaultConcerActivity activity;

    DefaultConcernClickListener(DefaultConcerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginNetServiceImpl.create(activity).loginWithPassword(
                activity.name,
                activity.password,
                new DefaultConcernLoginSuccessListener(this),
                new AutoLoginErrorListener(this),
                activity);
    }
}
