/*
 * Parses a JSON array of documents into DocumentBrief objects with DocumentBriefParser.parse and
 * hands the list to the wrapped listener. Elements that are not JSON objects parse to null and are
 * left out, so the list may be shorter than the array.
 */
package com.valmeto.mike.micourse.document.remote;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentBrief;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class DocumentBriefListParser implements Response.Listener {
    private Response.Listener<List<DocumentBrief>> listener;

    public DocumentBriefListParser(Response.Listener<List<DocumentBrief>> listener) {
        this.listener = listener;
    }


    @Override
    public final void onResponse(Object response) {
        // This cast throws ClassCastException if the request delivers anything other than a
        // JSONArray.
        JSONArray array = (JSONArray) response;
        Response.Listener<List<DocumentBrief>> listener = this.listener;
        List<DocumentBrief> briefs = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            DocumentBrief o = DocumentBriefParser.parse(array.optJSONObject(i));
            if (o != null) {
                briefs.add(o);
            }
        }
        listener.onResponse(briefs);
    }
}
