/*
 * Maps one set summary object to a PaperCollectionBrief, either statically through parseBrief for
 * the list parser or as a Volley listener for a single reply.
 */
package com.valmeto.mike.micourse.paperCollection.api;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;

import org.json.JSONObject;

public final class PaperCollectionBriefParser implements Response.Listener<JSONObject> {
  private Response.Listener<PaperCollectionBrief> listener;

  public PaperCollectionBriefParser(Response.Listener<PaperCollectionBrief> listener) {
    this.listener = listener;
  }

  /**
   * Returns null only for a null input; otherwise missing keys fall back to the opt defaults, 0
   * for numbers and "" for strings.
   */
  public static PaperCollectionBrief parseBrief(JSONObject json) {
    PaperCollectionBrief brief = null;
    if (json != null) {
      brief = new PaperCollectionBrief();
      int id = json.optInt("id");
      brief.id = id;
      String title = json.optString("title");
      brief.title = title;
      String url = json.optString("url");
      brief.url = url;
      String summary = json.optString("summary");
      brief.summary = summary;
      // Any nonzero value counts as private, e.g. "private": 2 gives true, while 0 or a missing
      // key gives false.
      boolean isPrivate = (json.optInt("private") != 0);
      brief.isPrivate = isPrivate;
      JSONObject owner = json.optJSONObject("owner");
      // Without an owner object, ownerName and ownerId keep the values PaperCollectionBrief starts
      // with, and author below copies that same ownerName.
      if (owner != null) {
        String ownerName = owner.optString("name");
        brief.ownerName = ownerName;
        int ownerId = owner.optInt("id");
        brief.ownerId = ownerId;
      }
      int collectCount = json.optInt("collectCount");
      brief.collectCount = collectCount;
      int paperNum = json.optInt("articleNum");
      brief.paperNum = paperNum;
      // The screens read the same values under these names.
      brief.name = title;
      brief.description = summary;
      brief.coverUrl = url;
      brief.info = brief.date = isPrivate;
      brief.author = brief.ownerName;
      brief.paperCount = paperNum;
    }
    return brief;
  }

  @Override
  public final void onResponse(JSONObject response) {
    PaperCollectionBrief brief = parseBrief(response);
    listener.onResponse(brief);
  }
}
