/*
 * POST request whose raw body bytes and content type the caller sets, returning the reply as a
 * decoded string. The caller builds the multipart body and should call setBody and setContentType
 * before queuing, since Volley reads getBody and getBodyContentType when it sends.
 */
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

public final class MultipartStringRequest extends Request<String> {
    private Response.Listener<String> listener;
    private Map<String, String> headers;
    private String contentType;
    private byte[] body;


    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }

    public MultipartStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.headers = new HashMap<String, String>();
        // This default has no boundary parameter, which a multipart body needs to be split. A
        // caller sending such a body sets the full type through setContentType.
        this.contentType = "multipart/form-data";
        // Stays empty until setBody is called, so an unset request posts zero bytes.
        this.body = new byte[0];
        setRetryPolicy(RetryPolicies.createRetryPolicy());
    }

    @Override
    public byte[] getBody() {
        // Replaces Volley's parameter encoding: getParams is never consulted, and the body is
        // exactly these bytes.
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> result;
        try {
            String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // No JSON parsing is done; the decoded text is passed on whole, and only an unknown
            // charset becomes an error.
            result = Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = Response.error(new ParseError(e));
        }

        return result;
    }
}
