/*
 * Finishes QQ login once the profile request returns. It first saves the openid, access token and
 * expiry from the Tencent object through ThirdPartyAuthStore. It then registers the account with
 * the server through LoginNetService, sending the nickname and the figureurl_qq_2 avatar URL from
 * the profile JSON. The LoginActivity, reached through the chain of listeners, is passed as the
 * context and as both callback arguments. A profile error, or a missing nickname or avatar key,
 * ends with a toast and no registration.
 */
package com.valmeto.mike.micourse.account.login.activity;

import com.valmeto.mike.micourse.account.net.LoginNetService;
import com.valmeto.mike.micourse.account.net.LoginNetServiceImpl;
import com.valmeto.mike.micourse.account.login.store.ThirdPartyAuthStore;
import com.valmeto.mike.micourse.widget.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

final class QqUserInfoListener implements IUiListener {
    private QqLoginUiListener qqLoginListener;

    QqUserInfoListener(QqLoginUiListener qqLoginListener) {
        this.qqLoginListener = qqLoginListener;
    }

    @Override
    public final void onComplete(Object response) {
        // The auth is saved before the JSON is read, so it stays stored even when a missing key
        // later stops registration.
        new ThirdPartyAuthStore(qqLoginListener.clickListener.activity)
                            .saveAuth(qqLoginListener.tencent.getOpenId(),
                                        2,
                                         qqLoginListener.tencent.getAccessToken(),
                                         2147483647L,
                                         "",
                                          qqLoginListener.tencent.getExpiresIn());

        JSONObject jsonObject = (JSONObject) response;

        LoginNetService loginService = LoginNetServiceImpl.create(qqLoginListener.clickListener.activity);
        try {
            loginService.registerThirdParty(qqLoginListener.tencent.getOpenId(),
                                            qqLoginListener.tencent.getAccessToken(),
                                            jsonObject.getString("nickname"),
                                            jsonObject.getString("figureurl_qq_2"),
                                            qqLoginListener.clickListener.activity,
                                            qqLoginListener.clickListener.activity);
        } catch (JSONException e) {
            e.printStackTrace();
            // getString throws when a key is absent, so the toast shows that JSONException
            // message.
            ToastUtil.show(qqLoginListener.clickListener.activity,
                                            "获取QQ用户信息失败：" + e.getMessage());
        }
    }

    @Override
    public final void onError(UiError error) {
        ToastUtil.show(qqLoginListener.clickListener.activity,
                        "获取QQ用户信息失败：" + error.errorCode + "," + error.errorMessage);
    }

    @Override
    public final void onCancel() {

    }
}
