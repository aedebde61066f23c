/*
 * Switches the screen to its retry state when the profile request fails. The progress bar and
 * content are hidden and the reload button is shown, so ReloadClickListener can start the fetch
 * again.
 */
package com.valmeto.mike.micourse.user.info;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ProfileErrorListener implements Response.ErrorListener {
    private UserInfoActivity activity;

    ProfileErrorListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
            activity.contentView.setVisibility(View.GONE);
            activity.reloadButton.setVisibility(View.VISIBLE);
        }
    }
}
