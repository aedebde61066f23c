/*
 * Header callback for the phone-number login; stores the reply's Set-Cookie value in the service's
 * RequestManager, as the third-party and digest listeners do for the other login paths.
 */
package com.valmeto.mike.micourse.account.net;

import com.valmeto.mike.micourse.network.HeadersCallback;

import java.util.Map;

final class LoginCookieListener implements HeadersCallback {
    private LoginNetServiceImpl service;

    LoginCookieListener(LoginNetServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onHeaders(Map<String, String> headers) {
        String cookie = headers.get("Set-Cookie");
        service.httpSession.setCookie(cookie);
    }
}
