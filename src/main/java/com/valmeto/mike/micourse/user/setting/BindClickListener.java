/*
 * Starts one of four account-binding flows when a row is clicked, chosen by the action code: 0
 * phone, 2 QQ, 3 Weibo, 4 WeChat. BindStatusListener and bindThirdParty use the same codes. Phone
 * opens BindPhoneActivity for a result. QQ and Weibo store their callback objects on
 * BindSettingActivity so that its onActivityResult can pass SDK results to them.
 */
package com.valmeto.mike.micourse.user.setting;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.account.login.activity.BindPhoneActivity;
import com.valmeto.mike.micourse.share.qq.TencentShare;
import com.valmeto.mike.micourse.share.wechat.WechatShare;
import com.valmeto.mike.micourse.share.weibo.WeiboHelper;

/**
 * implementations of all bind methods: wechat, weibo, phone, qq
 */

final class BindClickListener implements View.OnClickListener {
    private BindSettingActivity activity;
    private int action;

    BindClickListener(BindSettingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.startActivityForResult(new Intent(activity, BindPhoneActivity.class), 3);
                break;
            case 2:
                activity.qqListener = new QqAuthListener(activity);
                TencentShare.getInstance(activity).login(activity, activity.qqListener);
                break;
            // Marks the application before sending the request; when the screen resumes,
            // BindSettingActivity.onResume reads the token and username the application holds and
            // binds them with code 4.
            case 4:
                ((MyApplication)activity.getApplication()).setNeedsRefresh();
                WechatShare.getInstance(activity).sendAuthRequest();
                break;
            case 3:
                WeiboHelper helper = WeiboHelper.getInstance();
                WeiboHelper.getInstance();
                activity.weiboHandler = WeiboHelper.ssoAuthorize(activity, new WeiboAuthCallback(activity, helper));
        }
    }
}
