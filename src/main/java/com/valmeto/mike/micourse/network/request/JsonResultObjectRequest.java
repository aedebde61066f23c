/*
 * GET request with no form parameters that delivers the object under the reply's top-level
 * "result" key. A missing or non-object value makes parseJson throw JSONException.
 */
package com.valmeto.mike.micourse.network.request;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultObjectRequest extends BaseJsonRequest {
    public JsonResultObjectRequest(String url,
                                   Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
    }


    @Override
    protected JSONObject parseJson(String data) throws JSONException {
        return new JSONObject(data).getJSONObject("result");
    }
}
