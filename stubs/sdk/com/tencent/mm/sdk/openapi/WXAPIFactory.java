// Stand-in for the WeChat open SDK: makes the IWXAPI handle. The handle keeps the app id it was
// registered with and records every request sent (no WeChat app, no network); a test reads them
// with getSentRequests. WeChat answers through the app's own entry activity
// (<package>.wxapi.WXEntryActivity), which the WeChat app starts with the answer in the Intent;
// here a test plays the WeChat app with answerAuth, and the activity reads it with handleIntent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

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

    /**
     * Answers the last sign-in request sent, as the user's WeChat app does: starts the app's entry
     * activity with the answer. A null openId answers that the user cancelled. Returns false when
     * no sign-in request was sent.
     */
    public static boolean answerAuth(Context context, String openId, String code) {
        BaseReq last = null;
        synchronized (sentRequests) {
            for (BaseReq req : sentRequests) {
                if (req instanceof SendAuth.Req) last = req;
            }
            sentRequests.remove(last);
        }
        if (last == null) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("_wxapi_command_type", last.getType());
        intent.putExtra("_wxapi_baseresp_errcode", openId == null ? -2 : 0);
        intent.putExtra("_wxapi_baseresp_transaction", last.transaction);
        intent.putExtra("_wxapi_baseresp_openId", openId);
        intent.putExtra("_wxapi_sendauth_resp_token", code);
        intent.putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) last).state);
        context.startActivity(intent);
        return true;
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

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || intent.getIntExtra("_wxapi_command_type", 0) != 1) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", -2);
            resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
            resp.openId = intent.getStringExtra("_wxapi_baseresp_openId");
            resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
            resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
            handler.onResp(resp);
            return true;
        }
    }
}
