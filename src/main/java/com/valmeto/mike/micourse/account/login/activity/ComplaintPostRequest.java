/*
 * Sends a complaint as a form-encoded POST whose body is a string the caller has already prepared;
 * the overridden getBody replaces the JSON object given to the superclass, while JsonObjectRequest
 * still parses the reply as JSON for the listener.
 */
package com.valmeto.mike.micourse.account.login.activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * POSTs the prepared form body of a complaint. The reply is parsed as JSON.
 */
final class ComplaintPostRequest extends JsonObjectRequest {
    private ComplaintActivity activity;
    private String body;

    ComplaintPostRequest(ComplaintActivity context, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String body) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.activity = context;
        this.body = body;
    }

    @Override
    public final String getBodyContentType() {
        // Declares the form content type, so the server reads the body as key=value pairs rather
        // than as JSON.
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    @Override
    public final byte[] getBody() {
        try {
            // A null body sends a POST with no content; an encoding failure is logged and also
            // sends no body instead of throwing.
            return body == null ? null : body.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, PROTOCOL_CHARSET);
            return null;
        }
    }
}
