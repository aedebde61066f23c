/*
 * Sends a POST form request through Volley and turns the server's JSON reply into a Response2
 * holding the numeric result code and, on failure, the error details. The constructor fixes the
 * method, keeps the listener and parameter map, and installs the shared retry policy. Volley calls
 * getParams and getHeaders to build the request, then parseNetworkResponse, then deliverResponse
 * with the parsed value. A HeadersCallback set before the request runs sees the raw response
 * headers. The header map starts empty and mutable, so RequestManager can add a cookie to it.
 */
package com.valmeto.mike.micourse.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.valmeto.mike.micourse.util.ApiError;
import com.valmeto.mike.micourse.util.Response2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiRequest extends Request<Response2> {
    private Response.Listener<Response2> responseListener;
    private Map<String, String> params;
    private Map<String, String> headers;
    /**
     * Null unless setHeadersCallback was called; when null, the response headers are not reported.
     */
    private HeadersCallback headersCallback;

    @Override
    protected void deliverResponse(Response2 response2) {
        responseListener.onResponse(response2);
    }

    public ApiRequest(String url, Map<String, String> params,
                      Response.Listener<Response2> listener,
                      Response.ErrorListener errorListener) {
        this(url, params, listener, errorListener, (byte) 0);
    }

    public ApiRequest(String url, Map<String, String> params,
                      Response.Listener<Response2> listener,
                      Response.ErrorListener errorListener, byte b) {
        super(Method.POST, url, errorListener);
        this.responseListener = listener;
        this.params = params;
        // getHeaders returns this same map, so entries put into it before the request is queued
        // are sent with it.
        this.headers = new HashMap<String, String>();
        setRetryPolicy(RetryPolicies.createRetryPolicy());
    }

    public void setHeadersCallback(HeadersCallback headersCallback) {
        this.headersCallback = headersCallback;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Response<Response2> parseNetworkResponse(NetworkResponse response) {
        Response<Response2> result;
        try {
            String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            try {
                // Logging only. getBody re-encodes the parameters, and a failure here is printed
                // without stopping the parse.
                Log.i("ResultMessage", "URL:" + getUrl());
                Log.i("ResultMessage", "METHOD:" + ((getMethod() == Method.POST) ? "POST" : "GET"));
                if (getBody() != null)
                    Log.i("ResultMessage", "PARAS:" + new String(getBody(), "UTF-8"));
                Log.i("ResultMessage", "RESPONSE:" + data);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (AuthFailureError authFailureError) {
                authFailureError.printStackTrace();
            }

            // The headers are reported before JSON parsing, so the callback runs even when the
            // body later fails to parse.
            if (headersCallback != null) {
                headersCallback.onHeaders(response.headers);
            }

            JSONObject response2 = new JSONObject(data);
            Response2 r = new Response2();
            // optInt yields 0 for a missing or non-numeric "result", so such replies count as
            // failures. Example: {"result":2} gives success true, and {"result":-1} gives false.
            r.resultCode = response2.optInt("result");
            // legacyCode gets the same value as resultCode. Only codes above zero mean success.
            r.success = (r.legacyCode = r.resultCode) > 0;

            if (!r.success) {
                // Error fields are filled only for failed replies, and only when "errorMessage" is
                // an object. Its "message" goes to suffix and its "code" goes to text.
                final JSONObject errorMessage = response2.optJSONObject("errorMessage");
                if (errorMessage != null) {
                    r.error = new ApiError(errorMessage);
                    r.suffix = errorMessage.optString("message");
                    r.text = errorMessage.optString("code");
                }
            }

            result = Response.success(r, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Only an unknown charset becomes a Volley error for the error listener.
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON still reaches the listener as a success, holding a Response2 built by
            // its byte constructor.
            result = Response.success(new Response2((byte) 0), HttpHeaderParser.parseCacheHeaders(response));
        }

        return result;
    }
}
