/*
 * Reads the Response2 returned by the bind request, shows a toast for the outcome and finishes the
 * bind-phone activity on every path.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.app.Activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class BindPhoneSuccessListener implements Response.Listener {
    private BindPhoneActivity activity;

    BindPhoneSuccessListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        Response2 response = (Response2) o;
        // A resultCode of 1 is success, and only this path sets RESULT_OK. On the other paths the
        // caller receives the activity's default result.
        if (response.resultCode == 1) {
            ToastUtil.show(activity, "绑定成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // Otherwise, text holds an error code. "0006" gets its own toast saying the phone is
            // already bound, and any other code gets the generic failure toast.
            if (response.text.equals("0006")) {
                ToastUtil.show(activity, "绑定失败，手机已经被绑定过");
                activity.finish();
            } else {
                ToastUtil.show(activity, "绑定失败");
                activity.finish();
            }
        }
    }
}
