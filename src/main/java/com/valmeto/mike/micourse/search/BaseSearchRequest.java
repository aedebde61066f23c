/*
 * Turns a search response object into a SearchResult and hands it to the success or error
 * listener. The count comes from "num", and the items come from the "list" array, which each
 * subclass converts through parseList.
 */
package com.valmeto.mike.micourse.search;

import com.android.volley.ParseError;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the raw Volley response listener, so each response arrives here as an Object
 * before it is typed.
 */
public abstract class BaseSearchRequest<T> implements Response.Listener {
    private Response.Listener<SearchResult<T>> listener;
    private Response.ErrorListener errorListener;

    public BaseSearchRequest(Response.Listener<SearchResult<T>> listener,
                             Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onResponse(Object response) {
        // Assumes the response is a JSONObject, and any other type fails this cast.
        JSONObject data = (JSONObject) response;
        SearchResult<T> searchResult = new SearchResult<>();
        // optInt yields 0 when "num" is absent.
        searchResult.count = data.optInt("num");
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            try {
                searchResult.items = parseList(list);
                // The success listener is called only after every element has parsed, so a failure
                // partway through never delivers partial items.
                listener.onResponse(searchResult);
            } catch (JSONException e) {
                e.printStackTrace();
                errorListener.onErrorResponse(new ParseError(e));
            }
        } else {
            // a response without a "list" array is reported as a parse error
            errorListener.onErrorResponse(new ParseError(new JSONException("json error")));
        }

    }


    /**
     * Implementations convert each element of the "list" array into an item and may throw
     * JSONException to route the failure to the error listener.
     */
    protected abstract ArrayList<T> parseList(JSONArray list) throws JSONException;
}
