/*
 * Volley-based LoginNetService that builds form parameters, wraps the caller's listeners in
 * parsing or cookie-capturing helpers, and queues requests on one RequestManager. The login paths
 * (password, phone, third party) use addRequest and set a header callback that stores the reply's
 * Set-Cookie in httpSession. The calls that need a logged-in session (password change, bind types,
 * binding, phone check) go through addRequestWithCookie. Password login takes two steps: a bare
 * POST, then a Digest-authenticated retry made by DigestRetryErrorListener on a 401.
 */
package com.valmeto.mike.micourse.account.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.valmeto.mike.micourse.account.login.parse.UserLoginListener;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.network.ApiRequest;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;
import com.valmeto.mike.micourse.network.request.RawJsonObjectRequest;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoginNetServiceImpl implements LoginNetService {
    /**
     * Package-visible so the cookie listeners and the digest retry can reach the same
     * RequestManager.
     */
    RequestManager httpSession;

    private LoginNetServiceImpl(Context context) {
        httpSession = RequestManager.getInstance(context);
    }

    /**
     * Each call builds a new service; the constructor is private, so this factory is the only way
     * to get one.
     */
    public static LoginNetService create(Context context){
        return new LoginNetServiceImpl(context);
    }

    @Override
    public void loginWithThirdParty(String openId, String token, String thirdName, String iconUrl,
                                    Response.Listener<UserInfo2> listener, Response.ErrorListener errorListener) {
        // Type codes used by the wrappers: 3 logs in, 2 registers and 4 links, while loginByType
        // sends the caller's code.
        postThirdPartyRequest(3, openId, token, thirdName, iconUrl, listener, errorListener);
    }

    @Override
    public void registerThirdParty(String openId, String token, String thirdName, String iconUrl,
                                   Response.Listener<UserInfo2> listener, Response.ErrorListener errorListener) {
        postThirdPartyRequest(2, openId, token, thirdName, iconUrl, listener, errorListener);
    }

    @Override
    public void loginByType(String openId, int type, Response.Listener<UserInfo2> listener,
                            Response.ErrorListener errorListener, Context context) {
        UserInfo2.clear5(context);
        // With a null token only enOpenId and type are posted; for example, type 5 and openId "x"
        // give {enOpenId: encrypt("x"), type: "5"}.
        postThirdPartyRequest(type, openId, null, null, null, listener, errorListener);
    }

    @Override
    public void linkThirdParty(String openId, String token, String thirdName, String iconUrl,
                               Response.Listener<UserInfo2> listener, Response.ErrorListener errorListener) {
        postThirdPartyRequest(4, openId, token, thirdName, iconUrl, listener, errorListener);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, Response.Listener<Response2> listener, Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        // Both passwords are encrypted here, unlike login, whose credentials encrypt on set.
        params.put("oldPassword", TimeUtil.encrypt(oldPassword));
        params.put("newPassword", TimeUtil.encrypt(newPassword));
        ApiRequest apiRequest = new ApiRequest(ApiUrls2.changePasswordUrl, params, listener, errorListener);
        httpSession.addRequestWithCookie(apiRequest);
    }

    @Override
    public void getBindTypes(Response.Listener<List<Integer>> listener, Response.ErrorListener errorListener) {
        // Same URL as isPhoneBound; BindTypesListener wraps the caller's listener for the parsed
        // result.
        JsonResultArrayRequest apiRequest = new JsonResultArrayRequest(Request.Method.GET, ApiUrls2.bindTypesUrl,
                null, new BindTypesListener(listener), errorListener);
        httpSession.addRequestWithCookie(apiRequest);
    }

    @Override
    public void bindThirdParty(int type, String openId, String token, String binded, Response.Listener<Response2> listener, Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", Integer.toString(type));

        // Null arguments are left out of the form instead of being sent empty; type is always
        // sent.
        if(openId != null) params.put("openId", openId);
        if(token != null) params.put("token", token);
        if(binded != null) params.put("binded", binded);

        ApiRequest apiRequest = new ApiRequest(ApiUrls2.bindThirdPartyUrl,
                params, listener, errorListener);

        httpSession.addRequestWithCookie(apiRequest);
    }

    @Override
    public Request isPhoneBound(Response.Listener<Boolean> listener, Response.ErrorListener errorListener) {
        JsonResultArrayRequest request = new JsonResultArrayRequest(Request.Method.GET, ApiUrls2.bindTypesUrl,
                null, new IsPhoneBoundListener(listener, errorListener), errorListener);
        httpSession.addRequestWithCookie(request);
        // The request is returned only after it has been queued.
        return request;
    }

    private void postThirdPartyRequest(int type, String openId, String token,
                                       String thirdName, String iconUrl, Response.Listener<UserInfo2> listener, Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        // The plain openId is sent under "openid" only together with a token; its encrypted form
        // is always sent as enOpenId.
        if(token != null) {
            params.put("openid", openId);
            params.put("token", token);
        }
        if(thirdName != null) params.put("nickname", thirdName);
        if(iconUrl != null) params.put("iconUrl", iconUrl);
        params.put("enOpenId", TimeUtil.encrypt(openId));
        params.put("type", Integer.toString(type));

        RawJsonObjectRequest request = new RawJsonObjectRequest(ApiUrls2.thirdPartyUrl,
                params, new UserLoginListener(listener), errorListener);
        // The session cookie from the reply is stored by ThirdPartyCookieListener.
        request.setHeaderCallback(new ThirdPartyCookieListener(this));

        httpSession.addRequest(request);
    }

    @Override
    public void loginWithPassword(String username, String password, Response.Listener<UserInfo2> listener, Response.ErrorListener errorListener, Context context) {
        // clear5 runs before the request is queued, on each password login.
        UserInfo2.clear5(context);

        // The first POST carries no credentials: a 2xx reply only logs, and a 401 challenge is
        // answered by DigestRetryErrorListener with the username and password.
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls2.loginUrl,
                new AlreadyLoggedInListener(),
                new DigestRetryErrorListener(this, listener, errorListener, username, password));
        httpSession.addRequest(request);
    }

    @Override
    public void login(LoginCredentials credentials, Response.Listener<Response2> listener,
                      Response.ErrorListener errorListener) {
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", credentials.phoneNumber);
        // Already encrypted by LoginCredentials.setPassword, so it is not encrypted again.
        map.put("password", credentials.getPassword());
        ApiRequest request = new ApiRequest(ApiUrls2.phoneLoginUrl, map, listener, errorListener);
        request.setHeadersCallback(new LoginCookieListener(this));
        httpSession.addRequest(request);
    }
}
