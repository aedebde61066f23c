/*
 * Search request for paper collections. It converts each list element with
 * PaperCollectionBriefParser.parseBrief, and the base class delivers the items together with the
 * count.
 */
package com.valmeto.mike.micourse.search;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionBriefParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class PaperCollectionSearchRequest extends BaseSearchRequest<PaperCollectionBrief> {
    public PaperCollectionSearchRequest(Response.Listener<SearchResult<PaperCollectionBrief>> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }

    @Override
    protected final ArrayList<PaperCollectionBrief> parseList(JSONArray list) throws JSONException {
        // Capacity equals the element count, since each element produces one brief.
        ArrayList<PaperCollectionBrief> result = new ArrayList<>(list.length());
        for (int i = 0; i < list.length(); i++) {
            // getJSONObject throws on a non-object element, and the base class turns that into a
            // ParseError.
            result.add(PaperCollectionBriefParser.parseBrief(list.getJSONObject(i)));
        }
        return result;
    }
}
