/*
 * Search request for document collections. It builds one brief per element of the response list
 * using DocCollectionBriefParser, and BaseSearchRequest wraps the result in a SearchResult with
 * the total count.
 */
package com.valmeto.mike.micourse.search;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;
import com.valmeto.mike.micourse.docCollection.parser.DocCollectionBriefParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class DocCollectionSearchRequest extends BaseSearchRequest<DocCollectionBrief> {
    public DocCollectionSearchRequest(
            Response.Listener<SearchResult<DocCollectionBrief>> listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }

    @Override
    protected final ArrayList<DocCollectionBrief> parseList(JSONArray list) throws JSONException {
        // Pre-sized to the array length, since the result gets exactly one entry per element.
        ArrayList<DocCollectionBrief> result = new ArrayList<>(list.length());
        for (int i = 0; i < list.length(); i++) {
            // getJSONObject throws JSONException for a non-object element, and the base class
            // reports that as a ParseError.
            result.add(DocCollectionBriefParser.parse(list.getJSONObject(i)));
        }
        return result;
    }
}
