/*
 * Toasts a refresh-failure message (failed to refresh personal info) when the user info request
 * fails. The error's message is appended only when present, so the toast never ends in the word
 * null.
 */
package com.valmeto.mike.micourse.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class UserInfoErrorListener implements Response.ErrorListener {

    private UserCenterFragment fragment;

    UserInfoErrorListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String message = "刷新个人信息失败：";
        if(error.getMessage() != null) message += error.getMessage();
        ToastUtil.show(fragment.getContext(), message);
    }
}
