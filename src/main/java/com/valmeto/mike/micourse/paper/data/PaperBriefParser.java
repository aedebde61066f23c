/*
 * Turns one JSON object into a PaperBrief. It works either as a Volley listener that forwards the
 * result or through the static parser that the list parsers share.
 */
package com.valmeto.mike.micourse.paper.data;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paper.PaperBrief;

import org.json.JSONObject;

public final class PaperBriefParser implements Response.Listener {
    private Response.Listener<PaperBrief> listener;

    public PaperBriefParser(Response.Listener<PaperBrief> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        listener.onResponse(parseBrief(json));
    }

    public static PaperBrief parseBrief(JSONObject json) {
        PaperBrief brief = new PaperBrief();
        // The opt getters do not throw on absent keys: a missing id yields 0 and a missing text
        // field yields an empty string.
        brief.id = json.optInt("id");
        brief.summary = json.optString("summary");
        brief.title = json.optString("title");
        brief.url = json.optString("url");
        brief.remark = "测试..";

        return brief;
    }
}
