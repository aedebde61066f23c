/*
 * On a failed sign-in request, it toasts the error's string form and re-enables the sign-in view.
 * Re-enabling lets the user try again if the view was disabled while the request ran.
 */
package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class SignInErrorListener implements Response.ErrorListener {

    private UserCenterFragment fragment;
    private View signInView;

    SignInErrorListener(UserCenterFragment fragment, View signInView) {
        this.fragment = fragment;
        this.signInView = signInView;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Context context = fragment.getContext();
        ToastUtil.show(context, error.toString());
        signInView.setEnabled(true);
    }
}
