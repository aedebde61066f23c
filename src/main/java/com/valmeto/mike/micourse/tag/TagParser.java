/*
 * Builds a Tag from one JSON object using the opt getters, so a missing id or type becomes 0 and a
 * missing name becomes an empty string. onResponse applies this to a single-object response.
 */
package com.valmeto.mike.micourse.tag;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TagParser implements Response.Listener {
    private Response.Listener<Tag> listener;

    public TagParser(Response.Listener<Tag> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        Tag parsedTag = TagParser.parseTag((JSONObject) response);
        listener.onResponse(parsedTag);
    }

    public static Tag parseTag(JSONObject jsonObject) {
        Tag tag = new Tag();
        tag.type = jsonObject.optInt("type");
        tag.id = jsonObject.optInt("id");
        tag.name = jsonObject.optString("name");
        // A subName that reads as the literal text "null" is stored as an empty string.
        // attentioned becomes true only when its field equals 1.
        if (jsonObject.has("subName")) {
            tag.subName = jsonObject.optString("subName");
            if(tag.subName.equals("null"))
                tag.subName = "";
        }
        if (jsonObject.has("attentioned")) {
            tag.attentioned = jsonObject.optInt("attentioned") == 1;
        }

        return tag;
    }

}
