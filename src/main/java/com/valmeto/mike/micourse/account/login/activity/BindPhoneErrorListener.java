/*
 * Volley error callback for the bind request. It only shows a failure toast, and unlike the
 * success listener's failure paths it leaves the activity open.
 */
package com.valmeto.mike.micourse.account.login.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class BindPhoneErrorListener implements Response.ErrorListener {
    private BindPhoneActivity activity;

    BindPhoneErrorListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, "绑定失败");
    }
}
