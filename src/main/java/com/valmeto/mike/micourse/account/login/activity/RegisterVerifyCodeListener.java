/*
 * Handles the JSON reply to the registration code check: a result of "1" counts as verified and
 * starts a login with the activity's userData, and anything else shows a failure toast.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.account.net.LoginNetServiceImpl;
import com.valmeto.mike.micourse.widget.ToastUtil;

import org.json.JSONObject;

final class RegisterVerifyCodeListener implements Response.Listener<JSONObject> {

    private RegisterActivity activity;

    RegisterVerifyCodeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        Log.i("REGISTER", jsonObject.toString());
        Log.i("REGISTER", "phonenumber " + activity.phoneNumber);
        // 处理响应
        String result = null;
        // If the key is missing, getString throws; the failure is reported in the catch block and
        // the method returns.
        try {
            result = jsonObject.getString("result");
            Log.i("REGISTER", "result: " + result);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(activity, "短信验证失败");
            Log.e("REGISTER", "ERROR in get sms send result");
            return;
        }

        // Only the exact string "1" passes, so a result such as "0" or "true" shows the failure
        // toast.
        if (result == null || !result.equals("1")) {
            ToastUtil.show(activity, "短信验验证失败");
        } else {
            // The login request starts before the success toast is shown, using the userData the
            // activity already holds.
            LoginNetServiceImpl.create(activity).login(activity.userData, activity, activity);
            ToastUtil.show(activity, "短信验证成功");
        }
    }

}
