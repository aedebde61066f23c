/*
 * Turns a JSON string reply into an integer for the caller and sends parse failures to the error
 * listener.
 */
package com.valmeto.mike.micourse.user.api;

import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener for int type json string response.
 */
final class IntResponseListener implements Response.Listener<String> {

    private Response.Listener<Integer> successListener;

    private Response.ErrorListener errorListener;

    IntResponseListener(Response.Listener<Integer> successListener, Response.ErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(String json) {
        try {
            JSONObject val = new JSONObject(json);
            // Reads the result field; e.g. {"result":5} yields 5.
            successListener.onResponse(val.getInt("result"));
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON or a missing or non-numeric result reaches the caller as a Volley
            // ParseError instead of being thrown.
            errorListener.onErrorResponse(new ParseError(e));
        }
    }
}
