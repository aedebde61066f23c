/*
 * Shows a failure toast when a follow or unfollow request fails with a Volley error. The follow
 * flag and the button image stay as they were.
 */
package com.valmeto.mike.micourse.user.info;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class FollowErrorListener implements Response.ErrorListener {
    private UserInfoActivity activity;

    FollowErrorListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This is the same progressBar null check used by the other listeners before they touch
        // the screen.
        if (activity.progressBar != null) {
            // show failure tip
            ToastUtil.show(activity, activity.getString(2131165469));
        }
    }
}
