/*
 * Volley error callback for the profile save: every failure shows a save-failed toast through
 * showToast and leaves editing unchanged.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ProfileSaveErrorListener implements Response.ErrorListener {
    private UserActivity activity;

    ProfileSaveErrorListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("保存失败");
    }
}
