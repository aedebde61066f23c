/*
 * Handles the JSON reply to an SMS code request for BindPhoneActivity. It logs the reply and the
 * phone number under the REGISTER tag and shows a toast saying whether the code was sent.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.widget.ToastUtil;

import org.json.JSONObject;

final class SmsSendResponseListener implements Response.Listener {
    private BindPhoneActivity activity;
    private String phoneNumber;

    SmsSendResponseListener(BindPhoneActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onResponse(Object o) {
        JSONObject response = (JSONObject) o;

        Log.i("REGISTER", response.toString());
        Log.i("REGISTER", "phonenumber " + phoneNumber);

        String result = null;
        String sid = null;

        // If result or sid is missing, that variable stays null, so the check below takes the
        // failure branch.
        try {
            result = response.getString("result");
            sid = response.getString("sid");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(activity, "短信验证码发送失败");
            Log.e("REGISTER", "ERROR in get sms send result");
        }

        // Success needs a result to be present and a sid that parses to something other than -1.
        // For example, a sid of "-1" is a failure and a sid of "42" is a success. The value of
        // result itself is never compared.
        if (result == null || sid == null || Integer.parseInt(sid) == -1) {
            ToastUtil.show(activity, "短信验证码发送失败");
        } else {
            ToastUtil.show(activity, "短信验证码发送成功");
        }
    }
}
