/*
 * Handles the sign-in answer. True marks the cached user verified, calls createNewUser on the
 * application, removes the click handler, and shows the signed-in text and a toast. False
 * re-enables the view and toasts the email-not-verified message.
 */
package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class SignInResponseListener implements Response.Listener {

    private UserCenterFragment fragment;
    private View signInView;
    private TextView statusText;

    SignInResponseListener(UserCenterFragment fragment, View signInView, TextView statusText) {
        this.fragment = fragment;
        this.signInView = signInView;
        this.statusText = statusText;
    }

    @Override
    public final void onResponse(Object response) {
        Boolean success = (Boolean) response;
        // With a null signInView, the response does nothing beyond a log line.
        if(signInView == null) {
            Log.i("userSignIn", "memory has been revovered");
        } else if(success) {
            fragment.userInfo.verified = true;
            ((MyApplication)statusText.getContext().getApplicationContext()).createNewUser();
            // Removing the click listener ends further sign-in taps from this view, while
            // re-enabling returns it to its normal state.
            signInView.setOnClickListener(null);
            signInView.setEnabled(true);
            Context context = statusText.getContext();
            statusText.setText(context.getResources().getString(R.string.ivHasSignedIn));
            ToastUtil.show(statusText.getContext(), "已签到");
        } else {
            signInView.setEnabled(true);
            ToastUtil.show(statusText.getContext(), R.string.ivEmailNotVerifiedSnack);
        }
    }
}
