/*
 * On click, starts Weibo SSO authorization through WeiboHelper, with a WeiboLoginAuthListener set
 * to receive the result, and stores the returned handler on LoginActivity.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

import com.valmeto.mike.micourse.share.weibo.WeiboHelper;

final class WeiboLoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    WeiboLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WeiboHelper weiboHelper = WeiboHelper.getInstance();
        activity.ssoHandler = WeiboHelper.ssoAuthorize(activity, new WeiboLoginAuthListener(this, weiboHelper));
    }
}
