package com.valmeto.mike.micourse.user;

import android.view.View;

/**
 * Forwards the click to UserActivity.saveProfile.
 */
final class ProfileSubmitClickListener implements View.OnClickListener {
    private UserActivity activity;

    ProfileSubmitClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserActivity.showPhotoSourceDialog(activity);
    }
}
