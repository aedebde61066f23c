/*
 * GET request with no form parameters whose listener gets the array under the reply's top-level
 * "result" key. If that key is missing or not an array, parseJson throws and the base class
 * delivers an empty array.
 */
package com.valmeto.mike.micourse.network.request;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonArrayGetRequest extends AbstractJsonArrayRequest {
    public JsonArrayGetRequest(String url,
                               Response.Listener<JSONArray> listener,
                               Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
    }

    @Override
    protected JSONArray parseJson(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        return json.getJSONArray("result");
    }
}
