// Stand-in for the QQ (Tencent Open) SDK entry point. Sign-in answers with the identity the run
// hands it through setSignInIdentity (a test calls it), else the user is taken to have cancelled.
// Shares to QQ and Qzone report completion to their listener at once, with no network. Answers
// are posted to the main thread, as the real SDK answers after its own screen closes.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Tencent {

    /** The identity a sign-in answers with; null means the user cancels. */
    private static volatile Identity identity;

    /** Every share sent, newest last, for a test to look at. */
    private static final List<Bundle> sharedBundles = new ArrayList<Bundle>();

    private final String appId;
    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /**
     * Sets the QQ account the next sign-ins answer with (null clears it, and sign-ins cancel).
     * expiresIn is in seconds, as the QQ login answer carries it.
     */
    public static void setSignInIdentity(String openId, String accessToken, long expiresIn,
                                         String nickname, String avatarUrl) {
        identity = openId == null ? null : new Identity(openId, accessToken, expiresIn, nickname, avatarUrl);
    }

    /** The identity handed by setSignInIdentity, or null; read by UserInfo. */
    public static Identity getSignInIdentity() {
        return identity;
    }

    public static List<Bundle> getSharedBundles() {
        synchronized (sharedBundles) {
            return new ArrayList<Bundle>(sharedBundles);
        }
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final Identity current = identity;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (current == null) {
                    listener.onCancel();
                    return;
                }
                try {
                    JSONObject answer = new JSONObject();
                    answer.put("ret", 0);
                    answer.put("openid", current.openId);
                    answer.put("access_token", current.accessToken);
                    answer.put("expires_in", String.valueOf(current.expiresIn));
                    answer.put("pay_token", "");
                    listener.onComplete(answer);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private static void share(Bundle params, final IUiListener listener) {
        synchronized (sharedBundles) {
            sharedBundles.add(params);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    JSONObject answer = new JSONObject();
                    answer.put("ret", 0);
                    listener.onComplete(answer);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }

    /**
     * The real SDK delivers its screen's result here; the stand-in answers its listeners directly,
     * so there is nothing left to deliver.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public long getExpiresIn() {
        return token.getExpireTimeInSecond();
    }

    public QQToken getQQToken() {
        return token;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** One QQ account as a sign-in hands it out. */
    public static final class Identity {
        public final String openId;
        public final String accessToken;
        public final long expiresIn;
        public final String nickname;
        public final String avatarUrl;

        Identity(String openId, String accessToken, long expiresIn, String nickname, String avatarUrl) {
            this.openId = openId;
            this.accessToken = accessToken;
            this.expiresIn = expiresIn;
            this.nickname = nickname;
            this.avatarUrl = avatarUrl;
        }
    }
}
