/*
 * Opens the photo picker on the edit screen when the avatar is clicked.
 */
package com.valmeto.mike.micourse.user;

import android.view.View;

/**
 * The avatar: opens the camera-or-album dialog through UserEditActivity.showPhotoPickerDialog.
 */
final class EditAvatarClickListener implements View.OnClickListener {
    private UserEditActivity activity;

    EditAvatarClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The clicked view is ignored; only the activity held since construction is used.
        activity.showPhotoPickerDialog();
    }
}
