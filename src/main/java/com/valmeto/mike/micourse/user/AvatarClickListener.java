/*
 * Opens the photo-source dialog when the avatar is clicked.
 */
package com.valmeto.mike.micourse.user;

import android.view.View;

/**
 * The avatar: opens the camera-or-album dialog through UserActivity.showPhotoSourceDialog.
 */
final class AvatarClickListener implements View.OnClickListener {
    private UserActivity activity;

    AvatarClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The static helper gets the held activity as its argument, since the listener keeps no
        // other state.
        UserActivity.showPhotoSourceDialog(activity);
    }
}
