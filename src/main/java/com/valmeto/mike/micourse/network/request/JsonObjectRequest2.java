/*
 * POST request that delivers the object under the reply's "result" key, or an empty object when
 * that value is the string "0".
 */
package com.valmeto.mike.micourse.network.request;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectRequest2 extends BaseJsonRequest {
    public JsonObjectRequest2(String url, Map<String, String> params,
                              Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        this(url, params, listener, errorListener, (byte) 0);
    }

    public JsonObjectRequest2(String url, Map<String, String> params,
                              Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener, byte b) {
        super(Method.POST, url, params, listener, errorListener);
    }

    @Override
    protected JSONObject parseJson(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        // The check matches only the string "0". A numeric 0 or any other non-object value reaches
        // getJSONObject and throws JSONException, and get throws when "result" is missing.
        return json.get("result").equals("0") ? new JSONObject() : json.getJSONObject("result");
    }
}
