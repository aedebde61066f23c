/*
 * Receives the QQ login result. On success it copies the access token, its expiry and the openid
 * from the JSON response into the Tencent object. It then requests the user's profile, with a
 * QqUserInfoListener stored on the activity as the callback. An SDK error shows a toast with the
 * error code and message, and cancel does nothing.
 */
package com.valmeto.mike.micourse.account.login.activity;

import com.valmeto.mike.micourse.widget.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

final class QqLoginUiListener implements IUiListener {

    final QqLoginClickListener clickListener;
    final Tencent tencent;

     QqLoginUiListener(QqLoginClickListener clickListener, Tencent tencent) {
        this.clickListener = clickListener;
        this.tencent = tencent;
    }

    @Override
    public final void onComplete(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        try {
            String jsonString = jsonObject.toString();
            String accessToken = jsonObject.getString("access_token");
            String expires_in = jsonObject.getString("expires_in");
            // The token and openid must be stored before getQQToken is called below, because the
            // profile request is built from the values held here.
            tencent.setAccessToken(accessToken, expires_in);
            String openId = jsonObject.getString("openid");
            tencent.setOpenId(openId);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning here skips the profile request whenever any of the three keys is missing
            // from the response.
            return;
        }

        UserInfo info = new UserInfo(clickListener.activity, tencent.getQQToken());

        clickListener.activity.qqUserInfoListener = new QqUserInfoListener(this);

        info.getUserInfo(clickListener.activity.qqUserInfoListener);
    }

    @Override
    public final void onError(UiError error) {
        ToastUtil.show(clickListener.activity, "授权失败：" + error.errorCode + "," + error.errorMessage);
    }

    @Override
    public final void onCancel() {

    }
}
