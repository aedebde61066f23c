/*
 * UserApiImpl.uploadPicture wraps its caller's listener in this, so the caller gets just the url
 * field of the reply and not the JSON text.
 */
package com.valmeto.mike.micourse.user.api;

import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener for json string response.
 * Resolve url.
 */
final class UrlResponseListener implements Response.Listener<String> {

    private Response.Listener<String> successListener;

    private Response.ErrorListener errorListener;

    UrlResponseListener(Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(String json) {
        try {
            JSONObject val = new JSONObject(json);
            // e.g. {"url":"a/b.png"} yields "a/b.png"; a missing url throws JSONException.
            String url =val.getString("url");
            successListener.onResponse(url);
        } catch (JSONException e) {
            e.printStackTrace();
            new StringBuilder().append("jsonError:").append(e.getMessage());
            // Failures reach the caller as a ParseError rather than as a success.
            errorListener.onErrorResponse(new ParseError(e));
        }
    }
}
