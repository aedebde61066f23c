/*
 * Handles the JSON reply to the reset-flow code check; only a result of exactly "1" counts as
 * verified and moves on to ResetPasswordActivity.resetPassword.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.widget.ToastUtil;

import org.json.JSONObject;

final class ResetPasswordVerifyCodeListener implements Response.Listener<JSONObject> {

    private ResetPasswordActivity activity;

    ResetPasswordVerifyCodeListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        Log.i("REGISTER", jsonObject.toString());
        Log.i("REGISTER", "phonenumber " + activity.phoneNumber);
        // 处理响应
        String result = null;
        try {
            result = jsonObject.getString("result");
            Log.i("REGISTER", "result: " + result);
        } catch (Exception e) {
            // No return follows, so a missing result stays null and the check below also shows the
            // failure toast.
            e.printStackTrace();
            ToastUtil.show(activity, "短信验证失败");
            Log.e("REGISTER", "ERROR in get sms send result");
        }

        if (result == null || !result.equals("1")) {
            ToastUtil.show(activity, "短信验验证失败");
        } else {
            ToastUtil.show(activity, "短信验证成功");
            // Called after the success toast, this links the code check to the password change.
            ResetPasswordActivity.resetPassword(activity);
        }
    }

}
