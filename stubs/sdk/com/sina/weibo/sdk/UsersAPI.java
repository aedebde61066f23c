// Stand-in for the Weibo SDK's user-profile call. show answers with the JSON profile (id, name,
// avatar_hd) of the identity handed to SsoHandler.setSignInIdentity when the uid and the token
// are that identity's, else with a WeiboException; no network is used.
package com.sina.weibo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {

    private final Context context;
    private final String appKey;
    private final Oauth2AccessToken accessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    public void show(final long uid, final RequestListener listener) {
        final SsoHandler.Identity identity = SsoHandler.getSignInIdentity();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (identity == null || !String.valueOf(uid).equals(identity.uid)
                        || accessToken == null || !identity.accessToken.equals(accessToken.getToken())) {
                    listener.onWeiboException(new WeiboException("invalid_access_token"));
                    return;
                }
                try {
                    // The answer holds only these six profile fields, whereas Weibo's users/show
                    // reply also carries counts, location, description and more.
                    JSONObject user = new JSONObject();
                    user.put("id", uid);
                    user.put("idstr", identity.uid);
                    user.put("screen_name", identity.name);
                    user.put("name", identity.name);
                    user.put("avatar_large", identity.avatarHd);
                    user.put("avatar_hd", identity.avatarHd);
                    listener.onComplete(user.toString());
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage(), e));
                }
            }
        });
    }
}
