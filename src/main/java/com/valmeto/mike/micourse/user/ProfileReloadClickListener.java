package com.valmeto.mike.micourse.user;

import android.view.View;

/**
 * Opens the avatar dialog through UserActivity.showAvatarDialog.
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
