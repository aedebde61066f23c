/*
 * A Volley JsonObjectRequest sent as a POST whose body is a string supplied by the caller. The
 * body is declared as form-urlencoded, and the JSON reply goes to the given listener.
 */
package com.valmeto.mike.micourse.account.login.activity;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POST request with a form-encoded body and the phone number as parameter.
 *
 */
final class PhoneNumberPostRequest extends JsonObjectRequest {
    private String phoneNumber;
    private String body;

    PhoneNumberPostRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener,
                           String phoneNumber,
                           String body) {
        super(Method.POST, url, jsonRequest, listener, errorListener);
        this.phoneNumber = phoneNumber;
        this.body = body;
    }

    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("phonenumber", phoneNumber);
        return map;
    }

    @Override
    public final String getBodyContentType() {
        // The charset named here comes from getParamsEncoding, while getBody always encodes with
        // UTF-8. The two agree as long as the params encoding stays at Volley's default of UTF-8.
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    @Override
    public final byte[] getBody() {
        try {
            // A null body sends no bytes. An encoding failure is logged through VolleyLog.wtf and
            // also returns null, so the request is then sent with an empty body.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }
}
