/*
 * Volley POST request that asks for a password-reset SMS code; the caller's body string is sent
 * form-encoded and the JSON reply goes to the given listener.
 */
package com.valmeto.mike.micourse.account.login.activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class ResetPasswordSendCodeRequest extends JsonObjectRequest {
    /**
     * Only its phoneNumber is read, when getParams runs.
     */
    private ResetPasswordActivity activity;
    private String body;

    ResetPasswordSendCodeRequest(ResetPasswordActivity context, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String body) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.activity = context;
        this.body = body;
    }

    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phonenumber", activity.phoneNumber);
        return params;
    }

    @Override
    public final String getBodyContentType() {
        // Volley's default params encoding makes this charset UTF-8.
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    @Override
    public final byte[] getBody() {
        try {
            // The constructor's body string replaces the superclass JSON as the payload, encoded
            // in the JSON request charset; a null body sends nothing.
            return body == null ? null : body.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, PROTOCOL_CHARSET);
            return null;
        }
    }
}
