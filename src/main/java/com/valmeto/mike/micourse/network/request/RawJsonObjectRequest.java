/*
 * POST request that delivers the whole reply body as a JSONObject, without unwrapping a "result"
 * key. A body that is not a JSON object makes parseJson throw JSONException.
 */
package com.valmeto.mike.micourse.network.request;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RawJsonObjectRequest extends BaseJsonRequest {
    public RawJsonObjectRequest(String url, Map<String, String> params,
                                Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        // The public constructor calls the private one, which fixes POST and passes the parameters
        // to BaseJsonRequest.
        this(url, params, listener, errorListener, (byte) 0);
    }

    private RawJsonObjectRequest(String url, Map<String, String> params,
                                 Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener, byte b) {
        super(Method.POST, url, params, listener, errorListener);
    }

    @Override
    protected JSONObject parseJson(String data) throws JSONException {
        return new JSONObject(data);
    }
}
