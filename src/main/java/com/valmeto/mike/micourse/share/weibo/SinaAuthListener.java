/*
 * Wraps a caller's Weibo auth listener so that a successful login is saved before the caller hears
 * of it. onComplete parses the token from the result bundle. It writes the uid, access token,
 * refresh token and expiry to the "com_weibo_sdk_android" preferences that WeiboHelper reads back.
 * It then forwards the bundle whether or not the token was valid. Exceptions and cancels pass
 * straight through to the caller.
 */
package com.valmeto.mike.micourse.share.weibo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public final class SinaAuthListener implements WeiboAuthListener {

    private Context context;
    private WeiboAuthListener listener;

    public SinaAuthListener(Context context, WeiboAuthListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onComplete(Bundle values) {
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
        if (token.isSessionValid()) {
            if (context != null && token != null) {
                SharedPreferences.Editor e = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit();
                e.putString("uid", token.getUid());
                e.putString("access_token", token.getToken());
                e.putString("refresh_token", token.getRefreshToken());
                e.putLong("expires_in", token.getExpiresTime());
                // commit writes synchronously, so the saved token is visible before the wrapped
                // listener runs.
                e.commit();
            }
        } else {
            // An invalid session only logs the "code" value, which is empty when absent. Nothing
            // is stored and the callback below still fires.
            String code = values.getString("code", "");
            Log.e("SinaAuthListener", "应用签名不正确：" + code);
        }
        listener.onComplete(values);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        listener.onWeiboException(e);
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

}
