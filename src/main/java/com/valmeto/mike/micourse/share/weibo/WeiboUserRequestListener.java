/*
 * Handles the Weibo profile request started by WeiboHelper.fetchUserInfo. On success it saves the
 * helper's token to ThirdPartyAuthStore and parses the user from the response. It then logs in to
 * the app's own service with the uid, token, name and large avatar, so the caller's listeners
 * receive that login's result. A WeiboException becomes a VolleyError for the error listener.
 */
package com.valmeto.mike.micourse.share.weibo;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.account.net.LoginNetService;
import com.valmeto.mike.micourse.account.net.LoginNetServiceImpl;
import com.valmeto.mike.micourse.account.login.store.ThirdPartyAuthStore;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.models.User;
import com.sina.weibo.sdk.net.RequestListener;

final class WeiboUserRequestListener implements RequestListener {

    private WeiboHelper helper;
    private Context context;
    private Response.Listener<UserInfo2> successListener;
    private Response.ErrorListener errorListener;

    public WeiboUserRequestListener(WeiboHelper helper, Context context,
                                    Response.Listener successListener, Response.ErrorListener errorListener) {
        this.helper = helper;
        // The application context is stored instead of the one passed in. Both the store and the
        // login service receive it.
        this.context = context.getApplicationContext();
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public void onComplete(String response) {
        ThirdPartyAuthStore store = new ThirdPartyAuthStore(context);
        // helper.token was set by loadToken in fetchUserInfo before the request was made. It is
        // saved with type code 3 and the length 60*60*24*30 = 2,592,000.
        store.saveAuth(TimeUtil.toSafeString(helper.token.getUid()), 3,
                helper.token.getToken(), helper.token.getExpiresTime(), helper.token.getRefreshToken(), 60 * 60 * 24 * 30L);

        User user = User.parse(response);
        LoginNetService service = LoginNetServiceImpl.create(context);
        service.loginWithThirdParty(TimeUtil.toSafeString(helper.token.getUid()), helper.token.getToken(), user.name,
                user.avatar_hd, successListener, errorListener);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // The WeiboException itself is dropped; only a fixed message reaches the caller.
        errorListener.onErrorResponse(new VolleyError("获取用户信息失败"));
    }

}
