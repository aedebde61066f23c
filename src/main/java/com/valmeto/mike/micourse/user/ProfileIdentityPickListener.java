/*
 * Click handler for the identity field: it selects mode 3, creates identityDialog from
 * identityItems with no hint only once, and shows it with showCurrentDialog; later clicks reuse
 * the same dialog.
 */
package com.valmeto.mike.micourse.user;

import android.view.View;

final class ProfileIdentityPickListener implements View.OnClickListener {
    private UserActivity activity;

    ProfileIdentityPickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 3 makes UserActivityHandler put the pick into selectedIdentity and degreeEdit.
        activity.initialValue = 3;
        if (activity.identityDialog == null) {

            activity.identityDialog =
                    UserActivity.createSearchDialog(activity, activity.identityItems, "", false);
        }
        UserActivity.showCurrentDialog(activity, activity.identityDialog);
    }
}
