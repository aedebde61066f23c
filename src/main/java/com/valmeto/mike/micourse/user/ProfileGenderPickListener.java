/*
 * Click handler for the gender field: it sets the pick mode to 4, builds genderDialog over
 * genderItems with no hint on first use, and shows it through showCurrentDialog.
 */
package com.valmeto.mike.micourse.user;

import android.view.View;

final class ProfileGenderPickListener implements View.OnClickListener {

    private UserActivity activity;

    ProfileGenderPickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 4 routes the pick into selectedGender and genderEdit.
        activity.initialValue = 4;
        if (activity.genderDialog == null) {

            activity.genderDialog =
                    UserActivity.createSearchDialog(activity, activity.genderItems, "", false);
        }
        UserActivity.showCurrentDialog(activity, activity.genderDialog);
    }
}
