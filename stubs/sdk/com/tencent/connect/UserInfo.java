// Stand-in for the QQ (Tencent Open) SDK's user-profile call. It answers with the nickname and
// avatar of the identity handed to Tencent.setSignInIdentity when the session's open id is that
// identity's, else with an error; no network is used.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final Context context;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.context = context;
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final Tencent.Identity identity = Tencent.getSignInIdentity();
        final String openId = token == null ? null : token.getOpenId();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (identity == null || openId == null || !openId.equals(identity.openId)) {
                    listener.onError(new UiError(100030, "用户未授权", null));
                    return;
                }
                try {
                    JSONObject answer = new JSONObject();
                    answer.put("ret", 0);
                    answer.put("msg", "");
                    answer.put("nickname", identity.nickname);
                    answer.put("figureurl_qq_1", identity.avatarUrl);
                    answer.put("figureurl_qq_2", identity.avatarUrl);
                    listener.onComplete(answer);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }
}
