package com.valmeto.mike.micourse.user;

import android.view.View;

/**
 * Forwards the submit click to UserEditActivity.submitProfile.
 */
final class UserEditSubmitClickListener implements View.OnClickListener {
    private UserEditActivity activity;

    UserEditSubmitClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.showPhotoPickerDialog();
    }
}
