/*
 * Handles the reply to an SMS code check. Only a result of "1" counts as verified, and only then
 * is BindPhoneActivity.bindPhone called, so binding happens only after a successful verification.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.widget.ToastUtil;

import org.json.JSONObject;

final class SmsVerifyResponseListener implements Response.Listener {
    private BindPhoneActivity activity;

    SmsVerifyResponseListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        JSONObject response = (JSONObject) o;

        Log.i("REGISTER", response.toString());
        Log.i("REGISTER", "phonenumber " + activity.phoneNumber);

        String result = null;

        // A missing result field is caught and logged, which leaves result null so that the
        // failure branch below runs.
        try {
            result = response.getString("result");
            Log.i("REGISTER", "result: " + result);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(activity, "短信验证失败");
            Log.e("REGISTER", "ERROR in get sms send result");
        }

        // Any other value, such as "0", or no value at all shows the failure toast and skips
        // binding.
        if (result != null && result.equals("1")) {
            ToastUtil.show(activity, "短信验证成功");
            activity.bindPhone();
        } else {
            ToastUtil.show(activity, "短信验验证失败");
        }
    }
}
