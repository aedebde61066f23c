/*
 * Turns a Volley response that holds a JSON array into a list of collection briefs and hands the
 * list to the wrapped listener. Each element goes through DocCollectionBriefParser.parse. Elements
 * that are not JSON objects come back null from there and are dropped, so the list can be shorter
 * than the array.
 */
package com.valmeto.mike.micourse.docCollection.parser;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class DocCollectionBriefListParser implements Response.Listener {
    private Response.Listener<List<DocCollectionBrief>> listener;

    public DocCollectionBriefListParser(Response.Listener<List<DocCollectionBrief>> listener) {
        this.listener = listener;
    }


    @Override
    public final void onResponse(Object response) {
        // The request must deliver a JSONArray, because any other type fails this cast with a
        // ClassCastException.
        JSONArray array = (JSONArray) response;
        Response.Listener<List<DocCollectionBrief>> listener = this.listener;
        List<DocCollectionBrief> briefs = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            DocCollectionBrief o = DocCollectionBriefParser.parse(array.optJSONObject(i));
            if (o != null) {
                briefs.add(o);
            }
        }
        listener.onResponse(briefs);
    }
}
