/*
 * Handles the Weibo SSO result for LoginActivity. On success it asks WeiboHelper to fetch the
 * user's profile, passing the activity as all three arguments. A WeiboException shows a short
 * toast with its message, and cancel does nothing.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valmeto.mike.micourse.share.weibo.WeiboHelper;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

final class WeiboLoginAuthListener implements WeiboAuthListener {

    private WeiboLoginClickListener clickListener;
    private WeiboHelper weiboHelper;

    WeiboLoginAuthListener(WeiboLoginClickListener clickListener, WeiboHelper weiboHelper) {
        this.clickListener = clickListener;
        this.weiboHelper = weiboHelper;
    }

    @Override
    public final void onComplete(Bundle values) {
        weiboHelper.fetchUserInfo(clickListener.activity, clickListener.activity, clickListener.activity);
    }

    @Override
    public final void onWeiboException(WeiboException e) {
        // The toast is shown only while the activity's progressBar field is non-null.
        if (clickListener.activity.progressBar != null) {
            Toast.makeText(clickListener.activity,"绑定新浪微博失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCancel() {

    }



}
