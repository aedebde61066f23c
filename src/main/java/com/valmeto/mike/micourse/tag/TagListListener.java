/*
 * Turns a JSON array of tag objects into a List<Tag> through TagParser and forwards it to the
 * wrapped listener. parseTags is public so other code can reuse it. It returns an empty list when
 * the first element has no "id" key or when a JSONException is thrown, and it never returns null.
 */
package com.valmeto.mike.micourse.tag;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class TagListListener implements Response.Listener {
    private Response.Listener<List<Tag>> listener;

    public TagListListener(Response.Listener<List<Tag>> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        List<Tag> tagList = TagListListener.parseTags(jsonArray);
        this.listener.onResponse(tagList);
    }

    public static ArrayList<Tag> parseTags(JSONArray jsonArray) {
        ArrayList tagList;
        int i;
        try {
            // Only the first element is checked. For example, [{"name":"a"}] yields an empty list,
            // while [{"id":1},{"name":"b"}] parses both elements, with the second getting id 0.
            if (jsonArray.length() != 0 && !jsonArray.getJSONObject(0).has("id")) {
                tagList = new ArrayList();
            } else {
                tagList = new ArrayList(jsonArray.length());
                for (i = 0; i < jsonArray.length(); ++i) {
                    tagList.add(TagParser.parseTag(jsonArray.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return tagList;
    }
}
