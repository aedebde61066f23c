/*
 * Implements PaperCollectionApi by turning each call into one Volley request and submitting it
 * through RequestManager. Write calls build a form map of string values and pass it, with the
 * caller's listener, to ApiRequest for a Response2 reply. Read calls pick a request type by reply
 * shape and route the reply through a parser, one from this package or, for search,
 * PaperCollectionSearchRequest, which builds briefs or a PaperCollection before the caller's
 * listener runs. Every request except the two latest-sets listings is added with
 * addRequestWithCookie.
 */
package com.valmeto.mike.micourse.paperCollection.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.network.ApiRequest;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonArrayRequest;
import com.valmeto.mike.micourse.network.request.JsonObjectRequest2;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;
import com.valmeto.mike.micourse.network.request.JsonResultObjectRequest;
import com.valmeto.mike.micourse.network.request.PlainStringRequest;
import com.valmeto.mike.micourse.paperCollection.PaperCollection;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.search.PaperCollectionSearchRequest;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PaperCollectionApiImpl implements PaperCollectionApi {
  /**
   * Request queue wrapper obtained once in the constructor; every method submits through it.
   */
  private RequestManager client;

  /**
   * Private so instances come only from create.
   */
  private PaperCollectionApiImpl(Context context) {
    client = RequestManager.getInstance(context);
  }

  public static PaperCollectionApi create(Context context) {
    return new PaperCollectionApiImpl(context);
  }

  /**
   * The method's paperId is sent under the form key articleId; both ids are stringified with
   * Integer.toString, e.g. set 12 and article 7 give setId=12 and articleId=7.
   */
  @Override
  public void addArticleToSet(int setId, int paperId, Response.Listener<Response2> listener,
      Response.ErrorListener errorListener) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("setId", Integer.toString(setId));
    params.put("articleId", Integer.toString(paperId));

    ApiRequest request = new ApiRequest(ApiUrls2.ADD_ARTICLE_TO_SET, params, listener, errorListener);
    client.addRequestWithCookie(request);
  }

  /**
   * Same form keys as addArticleToSet, sent to the removal endpoint instead.
   */
  @Override
  public void removeArticleFromSet(int setId, int paperId, Response.Listener<Response2> listener,
      Response.ErrorListener errorListener) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("setId", Integer.toString(setId));
    params.put("articleId", Integer.toString(paperId));

    ApiRequest request = new ApiRequest(ApiUrls2.REMOVE_ARTICLE_FROM_SET, params, listener, errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void moveArticle(int oldSetId, int newSetId, int paperId, Response.Listener<Response2> listener,
      Response.ErrorListener errorListener) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("articleId", Integer.toString(paperId));
    params.put("oldSetId", Integer.toString(oldSetId));
    params.put("newSetId", Integer.toString(newSetId));

    ApiRequest request = new ApiRequest(ApiUrls2.MOVE_ARTICLE, params, listener, errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void createSet(String title, String summary, boolean isPrivate, Response.Listener<Response2> listener,
      Response.ErrorListener errorListener) {
    Map<String, String> params = new HashMap<String, String>();
    // A new set is created with an empty JSON array of article ids, so it starts with no articles.
    params.put("articleIdList", "[]");
    params.put("title", title);
    params.put("summary", summary);
    params.put("url", "");
    // The boolean becomes "1" for private and "0" otherwise, the same encoding parseBrief reads
    // back as nonzero for private.
    params.put("private", isPrivate ? "1" : "0");

    ApiRequest request = new ApiRequest(ApiUrls2.CREATE_SET, params, listener, errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void searchSets(String keyword, int page, Response.Listener<SearchResult<PaperCollectionBrief>> listener,
      Response.ErrorListener errorListener) {
    // The keyword passes through TimeUtil.encode before going into the query string; page is
    // appended as plain decimal, e.g. page 2 gives "&page=2".
    String encodedKeyword = TimeUtil.encode(keyword);
    String url = ApiUrls2.SEARCH_SETS + "?key=" + encodedKeyword + "&page=" + page;
    // The reply object goes to PaperCollectionSearchRequest, which gets the caller's listener and
    // errorListener; errorListener is also given to the request itself for errors it raises.
    JsonResultObjectRequest request = new JsonResultObjectRequest(url,
        new PaperCollectionSearchRequest(listener, errorListener), errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void updateSet(int setId, String title, String summary, boolean isPrivate, Response.Listener<Response2> listener,
      Response.ErrorListener errorListener) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("setId", String.valueOf(setId));
    params.put("title", title);
    params.put("summary", summary);
    // Unlike createSet, the url value is a fixed string built here, not one taken from the caller,
    // so every update sends that same cover value.
    params.put("url", "https://dn-sdkcnssl.qbox.me/company/_nUnVVMrA2KSH96xQ2V4.png?" +
        "imageMogr2/thumbnail/180x");
    params.put("private", isPrivate ? "1" : "0");

    ApiRequest request = new ApiRequest(ApiUrls2.UPDATE_SET, params, listener, errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void getSet(int setId, Response.Listener<Response2> listener, Response.ErrorListener errorListener) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("setId", Integer.toString(setId));
    // Only setId is sent; the reply is handed to the caller as an unparsed Response2.
    ApiRequest request = new ApiRequest(ApiUrls2.GET_SET, params, listener, errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void deletePaperSet(int setId, Response.Listener<Response2> listener, Response.ErrorListener errorListener) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("setId", Integer.toString(setId));
    ApiRequest request = new ApiRequest(ApiUrls2.DELETE_SET, params, listener, errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void getSetDetail(int setId, Response.Listener<PaperCollection> listener,
      Response.ErrorListener errorListener) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("setId", Integer.toString(setId));
    // The detail reply is taken as plain text so DetailResponseListener can unwrap its "result"
    // object and parse it; parse failures reach errorListener as a ParseError.
    PlainStringRequest request = new PlainStringRequest(ApiUrls2.SET_DETAIL, params,
        new DetailResponseListener(listener, errorListener), errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void listAllBriefs(Response.Listener<List<PaperCollectionBrief>> listener, Response.ErrorListener errorListener) {
    Map<String, String> params = new HashMap<String, String>();
    // Page 0 with num set to Integer.MAX_VALUE, sent as "2147483647", asks for every brief in a
    // single page.
    params.put("page", String.valueOf(0));
    params.put("num", String.valueOf(Integer.MAX_VALUE));

    // Each array element becomes a brief through PaperCollectionBriefListParser, which skips
    // entries that are not JSON objects.
    JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls2.ALL_BRIEFS, params,
        new PaperCollectionBriefListParser(listener), errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void fetchBrief(Response.Listener<PaperCollectionBrief> listener, Response.ErrorListener errorListener) {
    // No params are given, and the reply object is parsed by PaperCollectionBriefParser; a null
    // reply reaches the listener as a null brief.
    JsonObjectRequest2 request = new JsonObjectRequest2(ApiUrls2.BRIEF, null,
        new PaperCollectionBriefParser(listener), errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void listUserSets(int userId, Response.Listener<List<PaperCollectionBrief>> listener, Response.ErrorListener errorListener) {
    // Builds the GET query by hand, e.g. userId 5 gives "?userId=5&page=0&num=2147483647"; userId
    // is appended as decimal text.
    String url = ApiUrls2.USER_SETS + "?userId=" + userId + "&" + "page=" + 0 + "&" +
        "num=" + Integer.MAX_VALUE;
    JsonResultArrayRequest request = new JsonResultArrayRequest(Request.Method.GET, url, null,
        new PaperCollectionBriefListParser(listener), errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void listAllSets(Response.Listener<List<PaperCollectionBrief>> listener, Response.ErrorListener errorListener) {
    // Same page and num values as listAllBriefs, sent to the all-sets endpoint.
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("page", String.valueOf(0));
    params.put("num", String.valueOf(Integer.MAX_VALUE));
    JsonResultArrayRequest request = new JsonResultArrayRequest(ApiUrls2.ALL_SETS, params,
        new PaperCollectionBriefListParser(listener), errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void listUserCollections(int userId, Response.Listener<List<PaperCollectionBrief>> listener,
      Response.ErrorListener errorListener) {
    // The page is written as the literal "0" here but yields the same query text as listUserSets.
    String url = ApiUrls2.USER_COLLECTIONS + "?userId=" + userId + "&" + "page=" + "0" + "&" +
        "num=" + Integer.MAX_VALUE;
    JsonResultArrayRequest request = new JsonResultArrayRequest(Request.Method.GET, url, null,
        new PaperCollectionBriefListParser(listener), errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void listLatestBriefs(Response.Listener<List<PaperCollectionBrief>> listener,
                               Response.ErrorListener errorListener) {
    // Uses JsonArrayRequest rather than JsonResultArrayRequest and is queued with addRequest, not
    // addRequestWithCookie.
    JsonArrayRequest request = new JsonArrayRequest(ApiUrls2.LATEST_SETS, null,
        new PaperCollectionBriefListParser(listener), errorListener);
    client.addRequest(request);
  }

  @Override
  public void listPagedSets(int page, Response.Listener<List<PaperCollectionBrief>> listener,
      Response.ErrorListener errorListener) {
    // Shares the latest-sets endpoint with listLatestBriefs but adds a page query, e.g. page 3
    // gives "?page=3".
    String url = ApiUrls2.LATEST_SETS + "?page=" + page;
    JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
        new PaperCollectionBriefListParser(listener), errorListener);
    client.addRequest(request);
  }

  @Override
  public void collectSet(int setId, Response.Listener<Response2> listener, Response.ErrorListener errorListener) {
    // collectSet and uncollectSet send an identical form holding just setId and differ only in
    // endpoint.
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("setId", String.valueOf(setId));
    ApiRequest request = new ApiRequest(ApiUrls2.COLLECT_SET, params, listener, errorListener);
    client.addRequestWithCookie(request);
  }

  @Override
  public void uncollectSet(int setId, Response.Listener<Response2> listener, Response.ErrorListener
      errorListener) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("setId", String.valueOf(setId));
    ApiRequest request = new ApiRequest(ApiUrls2.UNCOLLECT_SET, params, listener, errorListener);
    client.addRequestWithCookie(request);
  }
}
