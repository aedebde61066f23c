/*
 * Search request for tags. Parsing of the whole array is delegated to TagListListener.parseTags,
 * so this parseList declares no JSONException.
 */
package com.valmeto.mike.micourse.search;

import com.android.volley.Response;
import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.TagListListener;

import java.util.ArrayList;

import org.json.JSONArray;

public final class TagSearchRequest extends BaseSearchRequest<Tag> {
    public TagSearchRequest(Response.Listener<SearchResult<Tag>> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }

    @Override
    protected final ArrayList<Tag> parseList(JSONArray list) {
        // The array is passed through whole rather than element by element.
        return TagListListener.parseTags(list);
    }
}
