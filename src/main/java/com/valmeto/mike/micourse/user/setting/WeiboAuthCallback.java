/*
 * Callback for the Weibo SSO flow started by BindClickListener. On completion it ignores the
 * bundle, reads the uid and access token through the WeiboHelper passed in, and sends a bind
 * request of type 3. Errors show their message as a toast and a cancel does nothing.
 */
package com.valmeto.mike.micourse.user.setting;

import android.os.Bundle;

import com.valmeto.mike.micourse.share.weibo.WeiboHelper;
import com.valmeto.mike.micourse.widget.ToastUtil;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

final class WeiboAuthCallback implements WeiboAuthListener {
    private BindSettingActivity activity;
    private WeiboHelper helper;

    WeiboAuthCallback(BindSettingActivity activity, WeiboHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public final void onComplete(Bundle bundle) {
        String uid = helper.getUid2(activity);
        String accessToken = helper.getAccessToken(activity);
        activity.bindThirdParty(3, uid, accessToken);
    }

    @Override
    public final void onWeiboException(WeiboException e) {
        ToastUtil.show(activity, "授权错误：" + e.getMessage());
    }

    @Override
    public final void onCancel() {
    }
}
