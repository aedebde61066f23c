/*
 * Click handler for the school field: it sets mode 1, builds schoolDialog over schoolItems with a
 * school-name hint and the flag true on first use, and shows that dialog with showCurrentDialog.
 */
package com.valmeto.mike.micourse.user;

import android.view.View;

final class SchoolPickClickListener implements View.OnClickListener {
    private UserActivity activity;

    SchoolPickClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 1 makes UserActivityHandler store the pick in selectedSchool and schoolEdit.
        activity.initialValue = 1;
        if (activity.schoolDialog == null) {
            activity.schoolDialog = UserActivity.createSearchDialog(
                    activity, activity.schoolItems, "请输入学校的名字", true);
        }
        UserActivity.showCurrentDialog(activity, activity.schoolDialog);
    }
}
