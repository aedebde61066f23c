/*
 * Declares the client calls for paper sets: listing and searching briefs, creating, editing and
 * deleting sets, collecting and uncollecting them, and adding, removing or moving articles. Every
 * method returns void and reports through the two callbacks it receives, a typed result to
 * listener or a Volley error to errorListener. PaperCollectionApiImpl.create supplies the
 * implementation, which queues one network request per call.
 */
package com.valmeto.mike.micourse.paperCollection.api;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollection;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.util.Response2;

import java.util.List;

public interface PaperCollectionApi {
  void listAllBriefs(Response.Listener<List<PaperCollectionBrief>> listener,
      Response.ErrorListener errorListener);

  /**
   * page is sent as the query's page number, so the caller steps through results one page at a
   * time.
   */
  void listPagedSets(int page, Response.Listener<List<PaperCollectionBrief>> listener,
      Response.ErrorListener errorListener);

  void listAllSets(Response.Listener<List<PaperCollectionBrief>> listener, Response.ErrorListener errorListener);

  void fetchBrief(Response.Listener<PaperCollectionBrief> listener, Response.ErrorListener errorListener);

  void addArticleToSet(int setId, int articleId, Response.Listener<Response2> listener,
      Response.ErrorListener errorListener);

  void collectSet(int setId, Response.Listener<Response2> listener, Response.ErrorListener errorListener);

  /**
   * Results arrive wrapped in a SearchResult of briefs, one page per call.
   */
  void searchSets(String keyword, int page, Response.Listener<SearchResult<PaperCollectionBrief>> listener,
      Response.ErrorListener errorListener);

  void createSet(String title, String summary, boolean isPrivate, Response.Listener<Response2> listener,
      Response.ErrorListener errorListener);

  void uncollectSet(int setId, Response.Listener<Response2> listener, Response.ErrorListener errorListener);

  void updateSet(int setId, String title, String summary, boolean isPrivate, Response.Listener<Response2> listener,
      Response.ErrorListener errorListener);

  void removeArticleFromSet(int setId, int articleId, Response.Listener<Response2> listener,
      Response.ErrorListener errorListener);

  /**
   * Argument order is source set, target set, article; each is sent under its own form key.
   */
  void moveArticle(int oldSetId, int newSetId, int articleId, Response.Listener<Response2> listener,
      Response.ErrorListener errorListener);

  /**
   * Unlike getSetDetail, the reply comes back as a plain Response2 rather than a parsed
   * PaperCollection.
   */
  void getSet(int setId, Response.Listener<Response2> listener, Response.ErrorListener errorListener);

  void deletePaperSet(int setId, Response.Listener<Response2> listener, Response.ErrorListener errorListener);

  void getSetDetail(int setId, Response.Listener<PaperCollection> listener, Response.ErrorListener errorListener);

  void listLatestBriefs(Response.Listener<List<PaperCollectionBrief>> listener, Response.ErrorListener errorListener);

  void listUserSets(int userId, Response.Listener<List<PaperCollectionBrief>> listener,
      Response.ErrorListener errorListener);

  void listUserCollections(int userId, Response.Listener<List<PaperCollectionBrief>> listener,
      Response.ErrorListener errorListener);
}
