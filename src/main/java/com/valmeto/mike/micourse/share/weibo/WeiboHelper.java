/*
 * Keeps Weibo login state in one shared instance. ssoAuthorize starts single sign-on with a
 * listener that saves the resulting token to shared preferences. loadToken reads that token back
 * and caches it in the token field. getUid2 and getAccessToken return the stored values as
 * strings. fetchUserInfo asks the Weibo users API for the profile and hands the answer to
 * WeiboUserRequestListener, which reads this helper's token.
 */
package com.valmeto.mike.micourse.share.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.sina.weibo.sdk.UsersAPI;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public final class WeiboHelper {

    private static WeiboHelper instance;
    private UsersAPI usersApi;
    /**
     * Package-private so that WeiboUserRequestListener can read it. It stays null until loadToken
     * runs with a non-null context.
     */
    Oauth2AccessToken token;

    private WeiboHelper() {
    }

    public static WeiboHelper getInstance() {
        if (instance == null) {
            instance = new WeiboHelper();
        }
        return instance;
    }

    public static SsoHandler ssoAuthorize(Activity activity, WeiboAuthListener listener) {
        // The AuthInfo carries the app key, the redirect URL and an empty scope. The handler is
        // returned so the caller can keep it for the rest of the sign-on.
        AuthInfo authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback",
                "");
        SsoHandler ssoHandler = new SsoHandler(activity, authInfo);
        ssoHandler.authorize(new SinaAuthListener(activity, listener));
        return ssoHandler;
    }

    public String getUid2(Context context) {
        // The context must be non-null unless a token is already cached, because otherwise
        // loadToken returns null.
        return TimeUtil.toSafeString(loadToken(context).getUid());
    }

    public String getAccessToken(Context context) {
        return TimeUtil.toSafeString(loadToken(context).getToken());
    }

    public void fetchUserInfo(Activity activity, Response.Listener<UserInfo2> successListener, Response.ErrorListener errorListener) {
        // Needs a saved login: an empty uid makes Long.parseLong throw NumberFormatException.
        long uid = Long.parseLong(loadToken(activity).getUid());
        // The users API is built once with the token read at that moment and is reused on later
        // calls.
        if (usersApi == null) {
            Oauth2AccessToken token = loadToken(activity);
            usersApi = new UsersAPI(activity, "YOUR_WEIBO_APP_KEY", token);
        }
        usersApi.show(uid, new WeiboUserRequestListener(this, activity, successListener, errorListener));
    }

    // Reads the token saved by SinaAuthListener and caches it once it holds a uid
    private Oauth2AccessToken loadToken(Context context) {
        // A cached token without a uid is reread, so a login saved later is seen here. A null
        // context leaves the cache as it is and returns it. Missing values become empty strings and
        // an expiry of 0.
        if (token == null || TextUtils.isEmpty(token.getUid())) {
            if (context == null) {
                return token;
            } else {
                Oauth2AccessToken token = new Oauth2AccessToken();
                SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
                token.setUid(pref.getString("uid", ""));
                token.setToken(pref.getString("access_token", ""));
                token.setRefreshToken(pref.getString("refresh_token", ""));
                token.setExpiresTime(pref.getLong("expires_in", 0));
                this.token = token;
            }
        }
        return token;
    }

}
