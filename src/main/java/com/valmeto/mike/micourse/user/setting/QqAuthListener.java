/*
 * Callback for the QQ login started by BindClickListener; BindSettingActivity passes SDK results
 * to it from onActivityResult. A completed login becomes a bind request of type 2, using the
 * openid and access_token read from the JSON. Errors show their message and a cancel does nothing.
 */
package com.valmeto.mike.micourse.user.setting;

import com.valmeto.mike.micourse.widget.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

final class QqAuthListener implements IUiListener {
    private BindSettingActivity activity;

    QqAuthListener(BindSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Object response) {
        JSONObject object = (JSONObject) response;
        try {
            String token = object.getString("access_token");
            String openId = object.getString("openid");
            activity.bindThirdParty(2, openId, token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(UiError e) {
        ToastUtil.show(activity, "授权错误：" + e.errorMessage);
    }

    @Override
    public final void onCancel() {
    }
}
