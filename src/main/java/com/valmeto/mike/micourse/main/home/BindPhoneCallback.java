/*
 * Retry callback that opens the phone-binding screen from the home fragment for a result; request
 * code 1 is the code HomeFragment.onActivityResult checks before fading out the prompt.
 */
package com.valmeto.mike.micourse.main.home;

import android.content.Intent;

import com.valmeto.mike.micourse.account.login.activity.BindPhoneActivity;
import com.valmeto.mike.micourse.main.RetryCallback;

/**
 * 绑定手机的回调
 */
final class BindPhoneCallback implements RetryCallback {
    private HomeFragment fragment;

    BindPhoneCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        Intent intent = new Intent(fragment.getContext(), BindPhoneActivity.class);
        fragment.startActivityForResult(intent, 1);
    }
}
