/*
 * Retries loading the profile after a failure. It hides the reload button, shows the progress bar
 * and requests the user detail again. The responses reach the same profile listeners, which
 * restore either the content or the retry state.
 */
package com.valmeto.mike.micourse.user.info;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    ReloadClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.reloadButton.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.userService.fetchUserDetail(
                activity.userId,
                activity.profileListener,
                activity.profileErrorListener
        );
    }
}
