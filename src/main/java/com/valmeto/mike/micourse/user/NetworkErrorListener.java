/*
 * Error callback for the school category request made in UserEditActivity.onCreate. It shows one
 * fixed network-failure toast whatever the error, so schoolOptions stays empty.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class NetworkErrorListener implements Response.ErrorListener{
    private UserEditActivity activity;

    NetworkErrorListener(UserEditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ToastUtil.show(activity.getApplicationContext(),
                "网络连接失败");
    }
}
