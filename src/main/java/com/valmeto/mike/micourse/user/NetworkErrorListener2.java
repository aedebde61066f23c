/*
 * Volley error callback for the profile screen that reports any request failure as a network
 * connection failure toast on the application context.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class NetworkErrorListener2 implements Response.ErrorListener {
    private UserActivity activity;

    NetworkErrorListener2(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.show(activity.getApplicationContext(), "网络连接失败");
    }
}
