package com.valmeto.mike.micourse.user;

import android.view.View;

final class UserDepartmentPickListener implements View.OnClickListener {
    private UserActivity activity;

    UserDepartmentPickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 3 makes UserActivityHandler put the pick into selectedGender and emailEdit.
        activity.initialValue = 3;
        // Built on the first click and reused afterwards.
        if (activity.levelDialog == null) {

            activity.levelDialog =
                    UserActivity.createSearchDialog(activity, activity.identityItems, "", false);
        }
        UserActivity.showCurrentDialog(activity, activity.levelDialog);
    }
}
