/*
 * Base for Volley requests whose reply becomes a JSONArray; each subclass implements parseJson to
 * pick where the array sits in the JSON. It keeps the listener, the form parameters and a mutable
 * header map, and installs the shared retry policy. parseNetworkResponse decodes the body, passes
 * it to parseJson and wraps the result. If parseJson throws JSONException, the listener gets an
 * empty array instead of an error.
 */
package com.valmeto.mike.micourse.network.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.valmeto.mike.micourse.network.RetryPolicies;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class AbstractJsonArrayRequest extends Request<JSONArray> {
    private Response.Listener<JSONArray> listener;
    private Map<String, String> params;
    private HashMap<String, String> headers;

    @Override
    protected void deliverResponse(JSONArray jsonArray) {
        listener.onResponse(jsonArray);
    }

    public AbstractJsonArrayRequest(int method, String url,
                                    Map<String, String> params,
                                    Response.Listener<JSONArray> listener,
                                    Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
        // getHeaders returns this same map, so a cookie added by RequestManager is sent.
        this.headers = new HashMap<String, String>();
        setRetryPolicy(RetryPolicies.createRetryPolicy());
    }

    @Override
    protected Map<String, String> getParams() {
        // Null for the GET subclasses, in which case Volley sends no form body.
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    protected abstract JSONArray parseJson(String data)
            throws JSONException;

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        Response<JSONArray> result;
        try {
            String data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            JSONArray json = parseJson(data);

            result = Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Only an unknown charset becomes a Volley error.
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            e.printStackTrace();
            result = Response.success(new JSONArray(), HttpHeaderParser.parseCacheHeaders(response));
        }
        return result;
    }
}
