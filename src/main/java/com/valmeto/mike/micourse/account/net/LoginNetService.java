/*
 * Contract for the account network calls: password, phone and third-party login, third-party
 * registration and linking, password change, and querying or changing bound login types. Each call
 * reports asynchronously through the given Volley listener and error listener.
 */
package com.valmeto.mike.micourse.account.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.util.Response2;

import java.util.List;

public interface LoginNetService {
    /**
     * The implementation passes the context to UserInfo2.clear5 before sending.
     */
    void loginWithPassword(String username, String password, Response.Listener<UserInfo2> listener, Response.ErrorListener errorListener, Context context);

    void loginWithThirdParty(String openId, String token, String thirdName, String iconUrl, Response.Listener<UserInfo2> listener, Response.ErrorListener errorListener);

    void registerThirdParty(String openId, String token, String thirdName, String iconUrl, Response.Listener<UserInfo2> listener, Response.ErrorListener errorListener);

    /**
     * type is sent as the third-party type code; no token, nickname or icon is sent.
     */
    void loginByType(String openId, int type, Response.Listener<UserInfo2> listener, Response.ErrorListener errorListener, Context context);

    void linkThirdParty(String openId, String token, String thirdName, String iconUrl, Response.Listener<UserInfo2> listener, Response.ErrorListener errorListener);

    void changePassword(String oldPassword, String newPassword, Response.Listener<Response2> listener, Response.ErrorListener errorListener);

    /**
     * 获取已经绑定的第三方登录类型
     */
    void getBindTypes(Response.Listener<List<Integer>> listener, Response.ErrorListener errorListener);

    /**
     * 绑定或解除绑定第三方登录的openId
     */
    void bindThirdParty(int type, String openId, String token, String binded, Response.Listener<Response2> listener, Response.ErrorListener errorListener);

    /**
     * Returns the queued request; the answer is true only if a phone number is among the bound
     * types.
     */
    Request isPhoneBound(Response.Listener<Boolean> listener, Response.ErrorListener errorListener);
    /**
     * The credentials carry the already encrypted password.
     */
    void login(LoginCredentials credentials, Response.Listener<Response2> listener,
               Response.ErrorListener errorListener);
}
