package com.valmeto.mike.micourse.network.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.valmeto.mike.micourse.network.RetryPolicies;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley request that delivers the response body as a string.
 */
public final class PlainStringRequest extends Request<String> {

    /**
     * Receives the decoded body on the main thread through deliverResponse.
     */
    private Response.Listener<String> listener;
    private Map<String, String> params;
    private HashMap<String, String> headers;

    /**
     *
     * @param params the data we send to server
     * @param listener response success
     * @param errorListener response failed
     */
    public PlainStringRequest(String url,
                              Map<String, String> params, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        // Requests built without a method always use POST.
        this(Method.POST, url, params, listener, errorListener);
    }


    /**
     *
     * @param method the http method
     * @param params the data we send to server
     * @param listener response success
     * @param errorListener response failed
     */
    public PlainStringRequest(int method, String url, Map<String, String> params,
                              Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
        this.headers = new HashMap<>();
        // Same shared retry policy as the JSON requests.
        setRetryPolicy(RetryPolicies.createRetryPolicy());
    }

    @Override
    final protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected final void deliverResponse(String response) {
        this.listener.onResponse(response);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Always the empty map made in the constructor, so no extra headers are sent.
        return headers;
    }

    @Override
    final protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> respData;
        try {
            // Charset comes from Content-Type; with none, Volley uses ISO-8859-1.
            String jsonStringData = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // a body of "0" is delivered as an empty string
            if (jsonStringData.equals("0")) {
                // Cache headers still apply, so a cached "0" is also delivered as "".
                respData = Response.success("",
                    HttpHeaderParser.parseCacheHeaders(response));
            } else {
                respData = Response.success(jsonStringData,
                    HttpHeaderParser.parseCacheHeaders(response));
            }

        } catch (UnsupportedEncodingException e) {
            // Only an unknown charset fails; any other body text, empty included, is a success.
            respData = Response.error(new ParseError(e));
        }

        return respData;
    }
}
