/*
 * Header callback on the digest-authenticated login retry; stores the reply's Set-Cookie value in
 * the RequestManager reached through the retry listener's service.
 */
package com.valmeto.mike.micourse.account.net;

import com.valmeto.mike.micourse.network.HeadersCallback;

import java.util.Map;

final class DigestCookieListener implements HeadersCallback {
    private DigestRetryErrorListener retryListener;

    DigestCookieListener(DigestRetryErrorListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void onHeaders(Map<String, String> headers) {
        retryListener.service.httpSession.setCookie(headers.get("Set-Cookie"));
    }
}
