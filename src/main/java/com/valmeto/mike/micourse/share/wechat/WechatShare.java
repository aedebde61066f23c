/*
 * Holds one WeChat API client, which is registered under the app id when it is created. Web-page
 * shares and login authorization requests are sent through it. getInstance builds the client on
 * first use from the caller's application context and returns the same client afterwards. The four
 * public share methods all go through sendWebpage. Each one chooses one of two drawables as the
 * thumbnail and whether the share goes to the timeline or to a chat session.
 */
package com.valmeto.mike.micourse.share.wechat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public final class WechatShare {

    private static WechatShare instance;

    private IWXAPI api;

    private WechatShare(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(),
                "YOUR_WECHAT_APP_ID", true);
        // registerApp uses the same id passed to createWXAPI and runs once, before any request can
        // be sent.
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static WechatShare getInstance(Context context) {
        if (instance == null) {
            instance = new WechatShare(context);
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void shareWebpageToSession(Context context, String webpageUrl, String title, String description) {
        sendWebpage(context, R.drawable.share_icon_toos, webpageUrl, title, description, false);
    }

    public void shareWebpageToTimeline(Context context, String webpageUrl, String title, String description) {
        sendWebpage(context, R.drawable.share_icon_toos, webpageUrl, title, description, true);
    }

    public void shareWebpageToSessionWithAltIcon(Context context, String webpageUrl, String title, String description) {
        sendWebpage(context, R.drawable.errl_logo, webpageUrl, title, description, false);
    }

    public void shareWebpageToTimelineWithAltIcon(Context context, String webpageUrl, String title, String description) {
        sendWebpage(context, R.drawable.errl_logo, webpageUrl, title, description, true);
    }

    /**
     * Requests the snsapi_userinfo scope and tags the request with transaction "auth". The value
     * returned by sendReq is ignored.
     */
    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.transaction = "auth";
        api.sendReq(req);
    }

    // Timeline shares carry no description
    private void sendWebpage(Context context, int iconResId, String webpageUrl, String title, String description, boolean timeline) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share";
        Resources res = context.getResources();

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        if (!timeline) {
            msg.description = description;
        }

        // The drawable is decoded again on every share and turned into bytes by
        // TimeUtil.bitmapToBytes for the thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(res, iconResId);
        msg.thumbData = TimeUtil.bitmapToBytes(thumb);
        req.message = msg;
        // Only timeline shares set a scene; session shares keep the request's default scene.
        if (timeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        api.sendReq(req);
    }

}
