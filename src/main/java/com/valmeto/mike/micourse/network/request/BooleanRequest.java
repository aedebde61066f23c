/*
 * Sends a POST with no form parameters and turns the JSON reply's "result" field into a Boolean.
 * Only a result of 1 gives true. Zero, any other number, a missing or non-numeric field, and
 * unparseable JSON all give false. Parsing yields an error only for an unknown charset. The public
 * constructor calls a private one that sets the method, listener and header map, and then installs
 * the shared retry policy.
 */
package com.valmeto.mike.micourse.network.request;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.valmeto.mike.micourse.network.RetryPolicies;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BooleanRequest extends Request<Boolean> {
    private Response.Listener<Boolean> listener;
    private Map<String, String> headers;

    @Override
    protected void deliverResponse(Boolean response) {
        listener.onResponse(response);
    }

    public BooleanRequest(String url, Response.Listener<Boolean> listener,
                          Response.ErrorListener errorListener) {
        this(url, listener, errorListener, (byte) 0);
        setRetryPolicy(RetryPolicies.createRetryPolicy());
    }

    private BooleanRequest(String url, Response.Listener<Boolean> listener,
                           Response.ErrorListener errorListener, byte b) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        // getHeaders returns this same map, so headers such as the cookie can be added before
        // queuing.
        this.headers = new HashMap<String, String>();
    }

    @Override
    protected Map<String, String> getParams() {
        // With no parameters, Volley's getBody returns null and the POST carries no form body.
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Response<Boolean> parseNetworkResponse(NetworkResponse response) {
        Response<Boolean> result;
        try {
            String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Logging only. Because getBody is null here, the PARAS line is never written.
            try {
                Log.i("BooleanRequest", "URL:" + getUrl());
                Log.i("BooleanRequest", "METHOD:" + ((getMethod() == Method.POST) ? "POST" : "GET"));
                if (getBody() != null)
                    Log.i("BooleanRequest", "PARAS:" + new String(getBody(), "UTF-8"));
                Log.i("BooleanRequest", "RESPONSE:" + data);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (AuthFailureError authFailureError) {
                authFailureError.printStackTrace();
            }

            JSONObject json = new JSONObject(data);

            // getInt accepts numbers and numeric strings, so {"result":"1"} gives true. A missing
            // or non-numeric "result" throws and ends in false below.
            int code = json.getInt("result");
            Boolean value;
            if (code == 1) {
                value = true;
            }
            else if (code == 0) {
                value = false;
            }
            else {
                value = false;
                // Codes other than 0 and 1, for example 2 or -1, are logged and treated as false.
                Log.e("BooleanRequest", "invalid boolean value" + code);
            }
            result = Response.success(value, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            e.printStackTrace();
            result = Response.success(false, HttpHeaderParser.parseCacheHeaders(response));
        }

        return result;
    }
}
