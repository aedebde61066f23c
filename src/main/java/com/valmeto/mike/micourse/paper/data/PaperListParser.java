/*
 * Converts a JSON array of paper objects into a list of briefs. It works either as a Volley
 * listener forwarding the list or through the static method that PaperCollectionListener also
 * calls.
 */
package com.valmeto.mike.micourse.paper.data;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paper.PaperBrief;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class PaperListParser implements Response.Listener {

    private Response.Listener<List<PaperBrief>> listener;

    public PaperListParser(Response.Listener<List<PaperBrief>> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONArray json = (JSONArray) response;
        listener.onResponse(parseBriefs(json));
    }

    public static List<PaperBrief> parseBriefs(JSONArray json) {
        List<PaperBrief> result = new ArrayList<PaperBrief>();
        // The output keeps the array's order and length, so an empty array yields an empty list.
        // Each element goes through PaperBriefParser.parseBrief.
        for (int i = 0; i < json.length(); ++i) {
            result.add(PaperBriefParser.parseBrief(json.optJSONObject(i)));
        }
        return result;
    }
}
