/*
 * Handles the JSON reply to the new-password submission: a result of "1" shows success, opens the
 * login screen and closes the reset screen, and anything else shows a failure toast.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.widget.ToastUtil;

import org.json.JSONObject;

final class ResetPasswordSubmitListener implements Response.Listener<JSONObject> {

    private ResetPasswordActivity activity;

    ResetPasswordSubmitListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        Log.i("RESETPSD", jsonObject.toString());
        Log.i("RESETPSD", "phonenumber:sid " + activity.phoneNumber+":"+ResetPasswordActivity.getNullString());
        // 处理响应
        String result = null;
        try {
            result = jsonObject.getString("result");
        } catch (Exception e) {
            // Execution goes on after this block, so a missing result key also reaches the failure
            // branch below.
            e.printStackTrace();
            ToastUtil.show(activity, "修改密码失败");
            Log.e("REGISTER", "ERROR in reset password");
        }

        if (result == null || !result.equals("1")) {
            ToastUtil.show(activity, "修改密码失败");
        } else {
            //跳转
            ToastUtil.show(activity, "修改密码成功");
            Intent intent=new Intent(activity,LoginActivity.class);
            activity.startActivity(intent);
            // Finishing removes the reset screen, so pressing back from login does not return to
            // it.
            activity.finish();
        }

    }

}
