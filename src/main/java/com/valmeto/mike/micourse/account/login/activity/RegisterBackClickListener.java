/*
 * Closes the registration screen when its back control is tapped, so the activity below it in the
 * task shows again.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

final class RegisterBackClickListener implements View.OnClickListener {

    private RegisterActivity activity;

    RegisterBackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
