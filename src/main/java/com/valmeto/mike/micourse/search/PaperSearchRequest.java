/*
 * Search request for papers. It converts each list element with PaperBriefParser.parseBrief and
 * leaves count handling and delivery to the base class.
 */
package com.valmeto.mike.micourse.search;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.data.PaperBriefParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class PaperSearchRequest extends BaseSearchRequest<PaperBrief> {
    public PaperSearchRequest(Response.Listener<SearchResult<PaperBrief>> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }

    @Override
    protected final ArrayList<PaperBrief> parseList(JSONArray list) throws JSONException {
        // One brief per element, so the list is sized to the array up front.
        ArrayList<PaperBrief> result = new ArrayList<>(list.length());
        for (int i = 0; i < list.length(); i++) {
            // A non-object element throws JSONException here, which the base class reports as a
            // ParseError.
            result.add(PaperBriefParser.parseBrief(list.getJSONObject(i)));
        }
        return result;
    }
}
