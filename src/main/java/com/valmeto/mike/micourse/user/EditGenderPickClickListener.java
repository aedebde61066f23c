package com.valmeto.mike.micourse.user;

import android.view.View;

final class EditGenderPickClickListener implements View.OnClickListener {
    private UserEditActivity activity;

    EditGenderPickClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Mode 4 routes the next picked entry into selectedGender and genderInput.
        activity.pickerMode = 4;
        activity.showSearchDialog(activity.genderOptions, "", false);
    }
}
