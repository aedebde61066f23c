package com.valmeto.mike.micourse.user;

import android.view.View;

final class EditMajorPickClickListener implements View.OnClickListener {
    private UserEditActivity activity;

    EditMajorPickClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.loadMajors();
        // Mode 2 routes the next picked entry into selectedMajor and majorInput.
        activity.pickerMode = 2;
    }
}
