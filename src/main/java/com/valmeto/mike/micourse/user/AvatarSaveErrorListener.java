/*
 * Volley error callback for the avatar upload: any failure shows a short failure toast through the
 * activity's showToast and changes no other state.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AvatarSaveErrorListener  implements Response.ErrorListener {
    private UserActivity activity;

    AvatarSaveErrorListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("头像保存失败");
    }
}
