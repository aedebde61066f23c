/*
 * Header callback for the requests posted by postThirdPartyRequest (third-party login,
 * registration, linking and login by type); stores the reply's Set-Cookie value in the service's
 * RequestManager.
 */
package com.valmeto.mike.micourse.account.net;

import com.valmeto.mike.micourse.network.HeadersCallback;

import java.util.Map;

/**
 * 第三方登录
 */
final class ThirdPartyCookieListener implements HeadersCallback {
    private LoginNetServiceImpl service;

    ThirdPartyCookieListener(LoginNetServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onHeaders(Map<String, String> headers) {
        String cookie = headers.get("Set-Cookie");
        service.httpSession.setCookie(cookie);
    }
}
