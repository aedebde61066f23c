package com.valmeto.mike.micourse.user;

import android.view.View;

final class ProfileClassPickListener implements View.OnClickListener {

    private UserActivity activity;

    ProfileClassPickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 4 routes the pick into selectedIdentity and phoneEdit.
        activity.initialValue = 4;
        // Built on the first click and reused afterwards.
        if (activity.schoolDialog == null) {

            activity.schoolDialog =
                    UserActivity.createSearchDialog(activity, activity.genderItems, "", false);
        }
        UserActivity.showCurrentDialog(activity, activity.schoolDialog);
    }
}
