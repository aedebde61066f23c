/*
 * Request, POST unless the caller picks a method, that delivers the array under the top-level
 * "result" key. A missing or non-array "result" is caught here and gives an empty array. Only a
 * body that is not a JSON object throws to the base class, which also delivers an empty array.
 */
package com.valmeto.mike.micourse.network.request;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultArrayRequest extends AbstractJsonArrayRequest {
    public JsonResultArrayRequest(String url,
                                  Map<String, String> params,
                                  Response.Listener<JSONArray> listener,
                                  Response.ErrorListener errorListener) {
        this(Method.POST, url, params, listener, errorListener);
    }

    public JsonResultArrayRequest(int method, String url,
                                  Map<String, String> params,
                                  Response.Listener<JSONArray> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
    }

    @Override
    protected JSONArray parseJson(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        JSONArray result;
        try {
            result = json.getJSONArray("result");
        }
        catch (JSONException e) {
            result = new JSONArray();
        }
        return result;
    }
}
