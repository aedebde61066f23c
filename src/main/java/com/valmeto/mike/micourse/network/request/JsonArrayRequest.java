/*
 * Thin subclass that fixes the listener type to JSONArray and passes every argument unchanged to
 * PlainJsonArrayRequest.
 */
package com.valmeto.mike.micourse.network.request;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;

/**
 * The reply body is a bare JSON array (see PlainJsonArrayRequest). POST unless a method is given.
 */
public class JsonArrayRequest extends PlainJsonArrayRequest {
    public JsonArrayRequest(String url,
                            Map<String, String> params,
                            Response.Listener<JSONArray> listener,
                            Response.ErrorListener errorListener) {
        super(url, params, listener, errorListener);
    }

    /**
     * method takes a Volley Request.Method constant such as Request.Method.GET. Parsing the body
     * is left to the parent class.
     */
    public JsonArrayRequest(int method, String url,
                            Map<String, String> params,
                            Response.Listener<JSONArray> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
    }
}
