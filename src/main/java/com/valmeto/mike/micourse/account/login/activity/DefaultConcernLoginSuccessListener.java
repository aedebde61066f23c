/*
 * Completes the password login started by DefaultConcernClickListener. The returned UserInfo2 is
 * saved through UserInfo2.saveForActivity and MainActivity is launched with it. The originating
 * activity is then finished, so back does not return to it.
 */
package com.valmeto.mike.micourse.account.login.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.user.UserInfo2;

/**
 * For loginWithPassword.
 *
 */
final class DefaultConcernLoginSuccessListener implements Response.Listener {
    private DefaultConcernClickListener clickListener;

    DefaultConcernLoginSuccessListener(DefaultConcernClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onResponse(Object o) {
        UserInfo2 userInfo2 = (UserInfo2) o;
        UserInfo2.saveForActivity(clickListener.activity, userInfo2);

        MainActivity.launchWithFlags(clickListener.activity, userInfo2, true);
        clickListener.activity.finish();
    }
}
