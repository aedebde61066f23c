/*
 * Handles a tap on the WeChat login control by calling sendAuthRequest on the WechatShare instance
 * that getInstance returns for the login activity.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

import com.valmeto.mike.micourse.share.wechat.WechatShare;

/**
 * uses wechat app to login
 */
final class WechatLoginClickListener implements View.OnClickListener {

    private LoginActivity activity;

    WechatLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WechatShare.getInstance(activity).sendAuthRequest();
    }

}
