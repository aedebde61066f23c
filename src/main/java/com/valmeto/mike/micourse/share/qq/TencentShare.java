/*
 * Wraps one shared Tencent SDK object for QQ login and for sharing a link with an image to QQ or
 * Qzone. The first getInstance call creates it from that activity's application context, and later
 * calls return the same object. Both share methods build their bundle through buildShareBundle.
 * They differ only in how the image is stored and which SDK call receives it.
 */
package com.valmeto.mike.micourse.share.qq;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public final class TencentShare {

    private static TencentShare instance;

    private Tencent tencent;

    private TencentShare(Activity activity) {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
    }

    /**
     * The activity is used only on the first call; later arguments are ignored.
     */
    public static TencentShare getInstance(Activity activity) {
        if (instance == null) {
            instance = new TencentShare(activity);
        }
        return instance;
    }

    public Tencent getTencent() {
        return tencent;
    }

    public void login(Activity activity, IUiListener listener) {
        // "all" is passed as the login scope, and the listener goes to the SDK unchanged.
        tencent.login(activity, "all", listener);
    }

    public void shareToQQ(Activity activity, String msg, String url, String title, IUiListener listener) {
        Bundle bundle = buildShareBundle(msg, url, title, true);
        tencent.shareToQQ(activity, bundle, listener);
    }

    public void shareToQzone(Activity activity, String msg, String url, String title, IUiListener listener) {
        Bundle bundle = buildShareBundle(msg, url, title, false);
        tencent.shareToQzone(activity, bundle,listener);
    }

    // QQ takes a single image URL, Qzone takes a list of them
    private static Bundle buildShareBundle(String msg, String url, String title, boolean simpleImageUrl) {
        // The bundle title is fixed. The summary comes from the title argument, the target link
        // from msg and the image from url. The request type is 1 for both QQ and Qzone.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", "【米盒】 属于你的资料收割机");
        bundle.putString("summary",  title);
        bundle.putString("targetUrl",  msg);
        if (simpleImageUrl) {
            bundle.putString("imageUrl", url);
        } else {
            ArrayList<String> imgList = new ArrayList<String>();
            imgList.add(url);
            bundle.putStringArrayList("imageUrl", imgList);
        }
        bundle.putString("appName", "米盒");
        return bundle;
    }

}
