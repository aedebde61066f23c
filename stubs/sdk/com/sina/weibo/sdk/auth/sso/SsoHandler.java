// Stand-in for the Weibo SDK's sign-in. authorize answers with the identity the run hands it
// through setSignInIdentity (a test calls it), else the user is taken to have cancelled. The
// answer is posted to the main thread, as the real SDK answers after its own screen closes; no
// network is used.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    private static volatile Identity identity;

    private final Activity activity;
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    /**
     * Sets the Weibo account the next sign-ins answer with (a null uid clears it, and sign-ins
     * cancel). expiresIn is in seconds.
     */
    public static void setSignInIdentity(String uid, String accessToken, String refreshToken, long expiresIn,
                                         String name, String avatarHd) {
        identity = uid == null ? null : new Identity(uid, accessToken, refreshToken, expiresIn, name, avatarHd);
    }

    /** The identity handed by setSignInIdentity, or null; read by UsersAPI. */
    public static Identity getSignInIdentity() {
        return identity;
    }

    public void authorize(final WeiboAuthListener listener) {
        final Identity current = identity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (current == null) {
                    listener.onCancel();
                    return;
                }
                Bundle values = new Bundle();
                values.putString("uid", current.uid);
                values.putString("access_token", current.accessToken);
                values.putString("refresh_token", current.refreshToken);
                values.putString("expires_in", String.valueOf(current.expiresIn));
                listener.onComplete(values);
            }
        });
    }

    /**
     * The real SDK delivers its screen's result here; the stand-in answers its listener directly,
     * so there is nothing left to deliver.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    /** One Weibo account as a sign-in hands it out. */
    public static final class Identity {
        public final String uid;
        public final String accessToken;
        public final String refreshToken;
        public final long expiresIn;
        public final String name;
        public final String avatarHd;

        Identity(String uid, String accessToken, String refreshToken, long expiresIn, String name, String avatarHd) {
            this.uid = uid;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken == null ? "" : refreshToken;
            this.expiresIn = expiresIn;
            this.name = name;
            this.avatarHd = avatarHd;
        }
    }
}
