/*
 * Reads the JSON reply to the registration send-code request and shows a toast saying whether the
 * SMS code was sent, based on its result and sid fields.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.widget.ToastUtil;

import org.json.JSONObject;

final class RegisterSendCodeListener implements Response.Listener<JSONObject> {

    private RegisterActivity activity;

    RegisterSendCodeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        Log.i("REGISTER", jsonObject.toString());
        Log.i("REGISTER", "phonenumber " + activity.phoneNumber);
        // 处理响应
        String result = null;
        // Both keys must be present. A missing one is reported as a failed send in the catch block.
        String sid = null;
        try {
            result = jsonObject.getString("result");
            // 获取sid
            sid = jsonObject.getString("sid");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(activity, "短信验证码发送失败");
            Log.e("REGISTER", "ERROR in get sms send result");
            return;
        }

        // Success needs a non-null result and a sid that parses to something other than -1; for
        // example, sid "-1" shows the failure toast and sid "42" the success one.
        if (result == null || sid == null || Integer.parseInt(sid) == -1) {
            ToastUtil.show(activity, "短信验证码发送失败");
        } else {
            ToastUtil.show(activity, "短信验证码发送成功");
        }
    }

}
