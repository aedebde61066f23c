/*
 * Handles a failed password login from DefaultConcernClickListener. It shows a failure toast,
 * opens LoginActivity for manual sign-in and finishes the current screen, which it reaches through
 * the activity field of the click listener that sent the request.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class AutoLoginErrorListener implements Response.ErrorListener {
    private DefaultConcernClickListener clickListener;

    AutoLoginErrorListener(DefaultConcernClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ToastUtil.show(clickListener.activity.getApplicationContext(), "自动登录失败");
        Intent intent = new Intent(clickListener.activity, LoginActivity.class);
        clickListener.activity.startActivity(intent);
        clickListener.activity.finish();
    }
}
