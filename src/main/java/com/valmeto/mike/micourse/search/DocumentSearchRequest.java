/*
 * Search request for documents. It maps each element of the response list to a brief through
 * DocumentBriefParser, and the base class delivers the result.
 */
package com.valmeto.mike.micourse.search;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.remote.DocumentBriefParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class DocumentSearchRequest extends BaseSearchRequest<DocumentBrief> {
    public DocumentSearchRequest(Response.Listener<SearchResult<DocumentBrief>> listener,
                                 Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }

    @Override
    protected final ArrayList<DocumentBrief> parseList(JSONArray list) throws JSONException {
        // Capacity matches the array, with one brief per element, in order.
        ArrayList<DocumentBrief> result = new ArrayList<>(list.length());
        for (int i = 0; i < list.length(); i++) {
            // A non-object element makes getJSONObject throw, which the base class reports as a
            // ParseError.
            result.add(DocumentBriefParser.parse(list.getJSONObject(i)));
        }
        return result;
    }
}
