package com.valmeto.mike.micourse.user;

import android.view.View;

final class ProfileLevelPickListener implements View.OnClickListener {
    private UserActivity activity;

    ProfileLevelPickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadLevels();
        // Mode 2 routes the next pick into selectedLevel and majorEdit; it is set after
        // loadLevels runs.
        activity.initialValue = 2;
    }
}
