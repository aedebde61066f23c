/*
 * Handles a failed avatar upload started in UserEditActivity.onActivityResult by showing a toast
 * whose text ends with the error's network response, which prints as "null" when absent.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AvatarUploadErrorListener implements Response.ErrorListener {
    private UserEditActivity activity;

    AvatarUploadErrorListener(UserEditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.showToast("头像保存失败:" + error.networkResponse);
    }
}
