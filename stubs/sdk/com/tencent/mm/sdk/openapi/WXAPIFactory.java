// Stand-in for the WeChat open SDK: makes the IWXAPI handle. The handle keeps the app id it was
// registered with and records every request sent (no WeChat app, no network); a test reads them
// with getSentRequests. WeChat answers through an entry activity of the app's own, which this
// app does not have, so nothing is answered here.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {

    private static final List<BaseReq> sentRequests = new ArrayList<BaseReq>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(appId);
    }

    public static List<BaseReq> getSentRequests() {
        synchronized (sentRequests) {
            return new ArrayList<BaseReq>(sentRequests);
        }
    }

    private static final class LocalWXAPI implements IWXAPI {
        private final String appId;
        private String registeredAppId;

        LocalWXAPI(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            registeredAppId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // WeChat takes requests only from a registered app.
            if (registeredAppId == null || req == null) {
                return false;
            }
            synchronized (sentRequests) {
                sentRequests.add(req);
            }
            return true;
        }
    }
}
