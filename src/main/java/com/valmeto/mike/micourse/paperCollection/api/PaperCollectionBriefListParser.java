/*
 * Converts a JSON array of set summaries into PaperCollectionBrief objects and passes the whole
 * list to the wrapped listener in one call.
 */
package com.valmeto.mike.micourse.paperCollection.api;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaperCollectionBriefListParser implements Response.Listener<JSONArray> {
  private Response.Listener<List<PaperCollectionBrief>> listener;

  public PaperCollectionBriefListParser(Response.Listener<List<PaperCollectionBrief>> listener) {
    this.listener = listener;
  }

  @Override
  public final void onResponse(JSONArray response) {
    JSONArray briefList = response;
    Response.Listener<List<PaperCollectionBrief>> listener = this.listener;
    List<PaperCollectionBrief> briefs = new ArrayList<PaperCollectionBrief>();
    for (int i = 0; i < briefList.length(); i++) {
      // optJSONObject yields null for a non-object element and parseBrief returns null for that,
      // so the element is dropped; e.g. ["x", {...}] gives one brief.
      JSONObject json = briefList.optJSONObject(i);
      PaperCollectionBrief brief = PaperCollectionBriefParser.parseBrief(json);
      if (brief != null) {
        briefs.add(brief);
      }
    }
    // An empty array still calls listener, with an empty list.
    listener.onResponse(briefs);
  }
}
