/*
 * POST request with form parameters that extracts the array nested at result.list. When either
 * level is missing or has the wrong type, the base class delivers an empty array.
 */
package com.valmeto.mike.micourse.network.request;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonListRequest extends AbstractJsonArrayRequest {
    public JsonListRequest(String url,
                           Map<String, String> params,
                           Response.Listener<JSONArray> listener,
                           Response.ErrorListener errorListener) {
        // Calls the private constructor, which fixes the method to POST.
        this(url, params, listener, errorListener, (byte) 0);
    }

    private JsonListRequest(String url,
                            Map<String, String> params,
                            Response.Listener<JSONArray> listener,
                            Response.ErrorListener errorListener, byte b) {
        super(Method.POST, url, params, listener, errorListener);
    }

    @Override
    protected JSONArray parseJson(String data) throws JSONException {
        // The body is parsed as an object, so a reply whose top level is an array also fails and
        // gives an empty list.
        JSONObject json = new JSONObject(data);
        // Expects {"result": {"list": [...]}}. A missing or malformed "result" or "list" raises a
        // JSONException.
        return json.getJSONObject("result").getJSONArray("list");
    }
}
