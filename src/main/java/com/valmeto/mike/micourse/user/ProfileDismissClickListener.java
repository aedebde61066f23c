package com.valmeto.mike.micourse.user;

import android.view.View;

final class ProfileDismissClickListener implements View.OnClickListener {
    private UserActivity activity;

    ProfileDismissClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadLevels();
        // Mode 2 routes the next pick into selectedLevel and schoolEdit; it is set after
        // submitDegree runs.
        activity.initialValue = 2;
    }
}
