/*
 * Request, POST by default, whose reply body must itself be a JSON array and is delivered
 * unchanged. A body that is an object or malformed makes parseJson fail, and the base class then
 * delivers an empty array.
 */
package com.valmeto.mike.micourse.network.request;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PlainJsonArrayRequest extends AbstractJsonArrayRequest {
    public PlainJsonArrayRequest(String url,
                                 Map<String, String> params,
                                 Response.Listener<JSONArray> listener,
                                 Response.ErrorListener errorListener) {
        // The four-argument constructor fixes the method to POST.
        this(Method.POST, url, params, listener, errorListener);
    }

    public PlainJsonArrayRequest(int method, String url,
                                 Map<String, String> params,
                                 Response.Listener<JSONArray> listener,
                                 Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
    }

    @Override
    protected JSONArray parseJson(String data) throws JSONException {
        return new JSONArray(data);
    }
}
