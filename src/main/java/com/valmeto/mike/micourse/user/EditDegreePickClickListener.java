package com.valmeto.mike.micourse.user;

import android.view.View;

final class EditDegreePickClickListener implements View.OnClickListener {
    private UserEditActivity activity;

    EditDegreePickClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Mode 3 routes the next picked entry into selectedDegree and degreeInput.
        activity.pickerMode = 3;
        activity.showSearchDialog(activity.degreeOptions, "", false);
    }
}
