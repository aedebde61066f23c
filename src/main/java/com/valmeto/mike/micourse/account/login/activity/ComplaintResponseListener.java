/*
 * Handles the JSON reply to a complaint submission. It logs the body under the COMPLAINT tag,
 * treats a reply that has a "result" field as success by showing a toast and finishing the
 * activity, and treats any other reply as failure.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.widget.ToastUtil;

import org.json.JSONObject;

final class ComplaintResponseListener implements Response.Listener {
    private ComplaintActivity activity;

    ComplaintResponseListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        Log.i("COMPLAINT", response.toString());
        String result = null;
        try {
            result = response.getString("result");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(activity, "举报失败，请检查网络连接");
        }

        // Only the presence of result is checked, not its value, so any string in that field leads
        // to the success path.
        if (result == null) {
            ToastUtil.show(activity, "举报失败");
        } else {
            ToastUtil.show(activity, "举报成功");
            activity.finish();
        }
    }
}
