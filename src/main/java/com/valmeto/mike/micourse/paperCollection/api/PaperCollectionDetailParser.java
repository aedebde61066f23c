/*
 * Builds a PaperCollection from a set detail object: title, summary as subtitle, collected and
 * owner flags, and the article list parsed by PaperBriefParser.
 */
package com.valmeto.mike.micourse.paperCollection.api;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.data.PaperBriefParser;
import com.valmeto.mike.micourse.paperCollection.PaperCollection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaperCollectionDetailParser implements Response.Listener<JSONObject> {
  private Response.Listener<PaperCollection> listener;

  public PaperCollectionDetailParser(Response.Listener<PaperCollection> listener) {
    this.listener = listener;
  }

  /**
   * json must not be null, since its first read is a method call on it.
   */
  public static PaperCollection parseDetail(JSONObject json) {
    PaperCollection result = new PaperCollection();

    int id = json.optInt("id");
    String title = json.optString("title");
    result.title = title;
    String summary = json.optString("summary");
    result.subtitle = summary;
    // collected accepts any nonzero collectState, while isOwn needs isOwner exactly 1, so a value
    // of 2 sets collected but not isOwn.
    result.collected = json.optInt("collectState") != 0;
    result.isOwn = json.optInt("isOwner") == 1;
    if (result.isOwn) {
      // level used for the owner of the set
      result.permission = 3;
      // the screen reads kind as the set type: 3 is a set of mine
      result.kind = 3;
    }
    JSONArray articleListJson = json.optJSONArray("articleList");
    if (articleListJson != null) {
      // Each element's parseBrief result is added without a null check, so papers keeps the
      // array's length.
      result.papers = new ArrayList<PaperBrief>(articleListJson.length());
      for (int i = 0; i < articleListJson.length(); i++) {
        JSONObject articleJson = articleListJson.optJSONObject(i);
        PaperBrief paper = PaperBriefParser.parseBrief(articleJson);
        result.papers.add(paper);
      }
    }
    // A missing articleList leaves papers as an empty list, so papers is never null on return.
    if (result.papers == null) {
      result.papers = new ArrayList<PaperBrief>();
    }
    return result;
  }

  @Override
  public final void onResponse(JSONObject response) {
    listener.onResponse(parseDetail(response));
  }
}
