/*
 * Base Volley request that keeps the form params and an initially empty header map and applies the
 * shared retry policy. Each response body becomes a JSONObject through the subclass's parseJson,
 * and JSON failures are reported as ParseError to the error listener.
 */
package com.valmeto.mike.micourse.network.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.valmeto.mike.micourse.network.HeadersCallback;
import com.valmeto.mike.micourse.network.RetryPolicies;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley request that hands the response body to {@link #parseJson(String)} and
 * passes the response headers to an optional callback.
 */
public abstract class BaseJsonRequest extends Request<JSONObject> {

    private Response.Listener<JSONObject> listener;
    private Map<String, String> params;
    private Map<String, String> headers;

    private HeadersCallback headerCallback;

    public BaseJsonRequest(int method, String url,
                           Map<String, String> params, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
        // getHeaders returns this same map, so entries a caller adds to it before the request runs
        // are sent.
        this.headers = new HashMap<>();
        setRetryPolicy(RetryPolicies.createRetryPolicy());
    }

    public final void setHeaderCallback(HeadersCallback headerCallback) {
        this.headerCallback = headerCallback;
    }

    @Override
    protected Map<String, String> getParams() {
        // Returned as given; in Volley's default getBody a null map means no request body.
        return params;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        this.listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> respData;

        try {
            // Volley's parseCharset takes the charset from Content-Type and falls back to
            // ISO-8859-1 when none is given.
            String jsonStringData = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            if (null != headerCallback) {
                // Runs on Volley's network thread before parsing, so the callback sees the headers
                // even when the body then fails to parse.
                headerCallback.onHeaders(response.headers);
            }
            JSONObject success = parseJson(jsonStringData);
            respData = Response.success(success,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            respData = Response.error(new ParseError(e));
        } catch (JSONException je) {
            je.printStackTrace();
            respData = Response.error(new ParseError(je));
        }

        return respData;
    }

    protected abstract JSONObject parseJson(String jsonStringData) throws JSONException;
}
