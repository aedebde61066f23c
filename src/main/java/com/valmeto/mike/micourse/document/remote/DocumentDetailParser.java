/*
 * Builds a DocumentDetail from a detail response and passes it to the listener. Scalar fields come
 * from opt calls, so a missing number reads as 0, and a missing score or size reads as NaN from
 * optDouble. Missing strings read as "". Tags are parsed one at a time with TagParser.
 */
package com.valmeto.mike.micourse.document.remote;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentDetail;
import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.TagParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocumentDetailParser implements Response.Listener {
    private Response.Listener<DocumentDetail> listener;

    public DocumentDetailParser(Response.Listener<DocumentDetail> listener) {
        this.listener = listener;
    }


    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        DocumentDetail data = new DocumentDetail();
        data.name = object.optString("name");
        data.id = object.optInt("id");
        data.collectCount = object.optInt("collectCount");
        data.description = object.optString("description");
        data.downloadCount = object.optInt("downloadCount");
        data.ext = object.optString("ext");
        data.point = object.optInt("point");
        data.score = object.optDouble("score");
        data.size = object.optDouble("size");
        data.url = object.optString("url");
        try {
            // Only the value 1 sets collected or original. Any other value, including a missing
            // key, gives false.
            data.collected = object.optInt("collected") == 1;
            data.original = object.optInt("origin") == 1;
            data.uploaderId = object.optInt("uploaderId");
            data.uploader = object.optString("uploader");

            JSONArray array = object.optJSONArray("tags");
            ArrayList<Tag> tags;
            // tags always ends up as a list: it is empty when the key is missing or when parsing
            // fails.
            if (array == null) {
                tags = new ArrayList<>();
            } else {
                tags = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws if an element is not an object. Control then drops to
                    // the catch, which replaces every tag parsed so far with an empty list.
                    Tag tag = TagParser.parseTag(array.getJSONObject(i));
                    tags.add(tag);
                }
            }
            data.tags = tags;
        } catch (JSONException e) {
            e.printStackTrace();
            data.tags = new ArrayList<>();
        }
        listener.onResponse(data);
    }
}
