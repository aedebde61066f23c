/*
 * Parses the raw text of a set detail reply into a PaperCollection and hands it to listener, or
 * reports a ParseError to errorListener.
 */
package com.valmeto.mike.micourse.paperCollection.api;

import com.android.volley.ParseError;
import com.android.volley.Response;

import com.valmeto.mike.micourse.paperCollection.PaperCollection;

import org.json.JSONException;
import org.json.JSONObject;

final class DetailResponseListener implements Response.Listener<String> {
  private Response.Listener listener;
  private Response.ErrorListener errorListener;

  DetailResponseListener(Response.Listener listener, Response.ErrorListener errorListener) {
    this.listener = listener;
    this.errorListener = errorListener;
  }

  @Override
  public final void onResponse(String response) {
    // Text that is not JSON or has no object under "result" throws JSONException here, so listener
    // never runs for that reply.
    try {
      JSONObject json = new JSONObject(response);
      json = json.getJSONObject("result");
      PaperCollection entity = PaperCollectionDetailParser.parseDetail(json);
      listener.onResponse(entity);
    } catch (JSONException e) {
      e.printStackTrace();
      errorListener.onErrorResponse(new ParseError(e));
    }
  }
}
