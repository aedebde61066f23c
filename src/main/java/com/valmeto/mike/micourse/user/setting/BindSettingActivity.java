/*
 * Shows which third-party accounts are bound and runs the binding flows. onCreate requests the
 * bound types, and BindStatusListener fills the status labels and attaches BindClickListener to
 * the unbound rows. Each finished authorization ends in bindThirdParty, whose outcome comes back
 * to this activity's onResponse or onErrorResponse as a toast. BindClickListener sets weiboHandler
 * and qqListener before an SDK flow starts, and onActivityResult uses them to finish it.
 */
package com.valmeto.mike.micourse.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.net.LoginNetServiceImpl;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.ToastUtil;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class BindSettingActivity extends Activity implements Response.ErrorListener, Response.Listener {
    SsoHandler weiboHandler;
    IUiListener qqListener;

    @Override
    public void onResponse(Object response) {
        // The success flag picks the toast; on failure the message adds the server's suffix text.
        Response2 r2 = (Response2) response;
        if (r2.success)
            ToastUtil.show(this, "绑定成功");
        else
            ToastUtil.show(this, "绑定失败：" + r2.suffix);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_bind_setting);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        findViewById(R.id.setting_bind_phone_num);
        findViewById(R.id.setting_bind_qq_num);
        findViewById(R.id.setting_bind_weibo_num);
        findViewById(R.id.setting_bind_wechat_num);

        LoginNetServiceImpl.create(getApplicationContext()).getBindTypes(new BindStatusListener(this), new BindErrorListener(this));
    }



    @Override
    protected void onResume() {
        super.onResume();
        MyApplication application = ((MyApplication)getApplication());
        // The username slot carries the access token. Both slots are cleared before binding so
        // that a later resume does not bind a second time.
        String openId = application.getToken();
        //是否是微信授权返回调用
        if(openId != null){
            String accessToken = application.getUsername();
            application.setUsername(null);
            application.setToken((String) null);
            bindThirdParty(4, openId, accessToken);
        }
    }

    final void bindThirdParty(int type, String openId, String accessToken) {
        LoginNetServiceImpl.create(getApplicationContext()).bindThirdParty(type, openId, accessToken, null, this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These checks run independently of each other, so one result can reach more than one
        // branch.
        if (requestCode == 32973) {
            weiboHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }

        // Any result with resultCode 122 is treated as a type 4 bind, using its accessToken and
        // openId extras.
        if (resultCode == 122) {
            String accessToken = data.getStringExtra("accessToken");
            String openId = data.getStringExtra("openId");
            bindThirdParty(4, openId, accessToken);
        }

        // Request code 3 is the phone binding started by BindClickListener; passing RESULT_OK on
        // tells this screen's caller that the phone got bound.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            //绑定手机成功后返回
            setResult(RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.show(this, R.string.server_error);
    }
}
