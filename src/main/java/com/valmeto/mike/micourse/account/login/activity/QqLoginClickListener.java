/*
 * Starts QQ login on click: it gets the shared Tencent instance, stores a new QqLoginUiListener on
 * the LoginActivity, and passes that same listener to Tencent.login with the scope "all".
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

import com.valmeto.mike.micourse.share.qq.TencentShare;
import com.tencent.tauth.Tencent;

final class QqLoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    QqLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TencentShare tencentShare = TencentShare.getInstance(activity);

        Tencent tencent = tencentShare.getTencent();

        activity.qqLoginListener = new QqLoginUiListener(this, tencent);

        tencent.login(activity, "all", activity.qqLoginListener);
    }
}
