/*
 * Shared failure callback for profile updates sent by SaveClickListener and AvatarUploadListener.
 * It shows a fixed save-failed toast and leaves the saved flag unchanged.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SaveErrorListener implements Response.ErrorListener {
    private UserEditActivity activity;

    SaveErrorListener(UserEditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.showToast("保存失败");
    }
}
