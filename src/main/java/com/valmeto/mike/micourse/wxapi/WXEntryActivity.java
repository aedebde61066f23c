package com.valmeto.mike.micourse.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.share.wechat.WechatShare;

/**
 * Started by WeChat with its answer. A sign-in answer is left in MyApplication: the token slot
 * holds the openId and the username slot the authorization code, read by the screen that asked.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatShare.getInstance(this).getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            MyApplication application = (MyApplication) getApplication();
            application.setToken(resp.openId);
            application.setUsername(((SendAuth.Resp) resp).code);
        }
    }
}
