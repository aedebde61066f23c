/*
 * Converts a theme JSON array into PageInfo objects for the caller's success listener. Parsing is
 * all-or-nothing: the first bad element stops the loop, reports a ParseError to the error listener
 * and delivers no list.
 */
package com.valmeto.mike.micourse.main.home.remote;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.valmeto.mike.micourse.main.PageInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ThemeListListener implements Response.Listener<JSONArray> {
    private Response.Listener<ArrayList<PageInfo>> successListener;
    private Response.ErrorListener errorListener;

    ThemeListListener(Response.Listener<ArrayList<PageInfo>> successListener,
                      Response.ErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(JSONArray response) {
        ArrayList<PageInfo> items = new ArrayList<>(response.length());

        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObj = response.getJSONObject(i);

                final PageInfo item = new PageInfo();
                // The id is read with optInt and not stored, so a missing id does not fail the
                // element.
                jsonObj.optInt("id");
                item.name = jsonObj.getString("name");
                // The icon value is stored in time and the url value in description; name, icon
                // and url must all be present or the whole array fails.
                item.time = jsonObj.getString("icon");
                item.description = jsonObj.getString("url");

                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errorListener.onErrorResponse(new ParseError(e));
            return;
        }

        successListener.onResponse(items);
    }
}
