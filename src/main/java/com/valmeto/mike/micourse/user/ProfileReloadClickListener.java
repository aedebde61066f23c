/*
 * Click handler with a single job: each click calls submitProfile once, so repeated clicks send
 * repeated submissions.
 */
package com.valmeto.mike.micourse.user;

import android.view.View;

/**
 * The header action: sends the profile through UserActivity.submitProfile.
 */
final class ProfileReloadClickListener implements View.OnClickListener {
    private UserActivity activity;

    ProfileReloadClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserActivity.submitProfile(activity);
    }
}
