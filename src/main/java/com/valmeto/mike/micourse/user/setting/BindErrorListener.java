/*
 * Handles a failed request for the bound account types by showing the generic server-error
 * message. In that case BindStatusListener is not called, so the rows get no bind click listeners.
 */
package com.valmeto.mike.micourse.user.setting;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class BindErrorListener implements Response.ErrorListener {
    private BindSettingActivity activity;

    BindErrorListener(BindSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity, R.string.server_error);
    }
}
