/*
 * Turns a banner JSON array into BannerItem objects and hands the list to the wrapped listener.
 * Each element is parsed on its own, so a bad element is logged and left out while the rest still
 * go through. The delegate is called once per response, with a list that may be empty.
 */
package com.valmeto.mike.micourse.main.home.remote;

import com.android.volley.Response;
import com.valmeto.mike.micourse.main.home.model.BannerItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BannerListListener implements Response.Listener<JSONArray> {
    private Response.Listener<List<BannerItem>> delegate;

    BannerListListener(Response.Listener<List<BannerItem>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResponse(JSONArray response) {
        JSONObject jsonObj;
        BannerItem item;
        List<BannerItem> result = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            try {
                jsonObj = response.getJSONObject(i);

                item = new BannerItem();
                // entries without an id or url are skipped
                jsonObj.getInt("id");
                item.setActionForApp(jsonObj.optString("actionForApp"));
                item.setActionType(jsonObj.optString("actionType"));
                // thumbnailUrl is required too: if it is missing, getString throws and the item is
                // not added, even though its action fields were already set.
                jsonObj.getString("url");
                item.setThumbnailUrl(jsonObj.getString("thumbnailUrl"));

                result.add(item);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        delegate.onResponse(result);

    }
}
