/*
 * Turns a raw string response into a double. It parses the string as a JSON object, reads "result"
 * and passes the value to the wrapped success listener. Parse failures go to the wrapped error
 * listener as a ParseError instead.
 */
package com.valmeto.mike.micourse.print.network;

import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonDoubleListener implements Response.Listener {

    private Response.Listener successListener;
    private Response.ErrorListener errorListener;

    JsonDoubleListener(Response.Listener successListener, Response.ErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // For example, {"result": 2.5} delivers 2.5; a missing key or a value that cannot be
            // read as a number throws JSONException.
            double result = jsonObject.getDouble("result");
            successListener.onResponse(result);
        } catch (JSONException e) {
            e.printStackTrace();
            // Wrapping the exception gives callers a single error path for both network and parse
            // failures.
            errorListener.onErrorResponse(new ParseError(e));
        }
    }
}
