/*
 * Sends document requests through a RequestManager and routes each response through a parser that
 * converts the JSON into model objects before the caller's listener is called. Instances come only
 * from create, because the constructor is private; it obtains the manager from
 * RequestManager.getInstance. Each method builds a query string or a params map, wraps the
 * caller's listener in the matching parser, and queues the request. Errors go straight to the
 * caller's ErrorListener. Every call except fetchInfos is queued with addRequestWithCookie.
 */
package com.valmeto.mike.micourse.document.remote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.DocumentDetail;
import com.valmeto.mike.micourse.document.DocumentInfo;
import com.valmeto.mike.micourse.document.DocumentJudgeStats;
import com.valmeto.mike.micourse.main.model.Document;
import com.valmeto.mike.micourse.search.DocumentSearchRequest;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.network.ApiRequest;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonArrayRequest;
import com.valmeto.mike.micourse.network.request.JsonObjectRequest2;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;
import com.valmeto.mike.micourse.network.request.JsonResultObjectRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DocumentRemoteService implements DocumentService {
    /**
     * Obtained once in the constructor and shared by every method.
     */
    private RequestManager requestManager;

    @Override
    public final void search(
            String keywords, int page,
            Response.Listener<SearchResult<DocumentBrief>> listener,
            Response.ErrorListener error) {
        // Keywords pass through TimeUtil.encode before they are concatenated into the query
        // string. The page and the fixed condition=1 are appended unchanged.
        keywords = TimeUtil.encode(keywords);
        // For example, encoded keywords k and page 2 give searchUrl?key=k&page=2&condition=1.
        String url = ApiUrls2.searchUrl + "?" + "key="+keywords + "&page="+page + "&condition=1";
        // DocumentSearchRequest receives both listeners and produces the SearchResult, and error
        // is also given to the request itself.
        JsonResultObjectRequest request = new JsonResultObjectRequest(url,
                new DocumentSearchRequest(listener, error), error);
        requestManager.addRequestWithCookie(request);
    }

    @Override
    public final void fetchDetail(int id,
                                  Response.Listener<DocumentDetail> listener,
                                  Response.ErrorListener error) {
        // The id is sent as a string parameter, so id 7 becomes "7".
        Map<String, String> params = new HashMap<>();
        params.put("id", Integer.toString(id));
        // DocumentDetailParser turns the JSON object into a DocumentDetail before the caller's
        // listener sees it.
        JsonObjectRequest2 o = new JsonObjectRequest2(ApiUrls.resourceDetailUrl, params, new DocumentDetailParser(listener), error, (byte) 0);
        requestManager.addRequestWithCookie(o);
    }

    @Override
    public final void collect(int id,
                              Response.Listener<Response2> listener,
                              Response.ErrorListener error) {
        Map<String, String> params = new HashMap<>();
        params.put("id", Integer.toString(id));
        // The listener is handed to ApiRequest directly, with no parser here, so ApiRequest itself
        // must produce the Response2.
        ApiRequest r = new ApiRequest(ApiUrls.deleteResourceUrl, params, listener, error);
        requestManager.addRequestWithCookie(r);
    }

    @Override
    public final void score(int id, int score,
                            Response.Listener<Response2> listener,
                            Response.ErrorListener error) {
        Map<String, String> params = new HashMap<>();
        System.out.println("docId "+ id);
        System.out.println("scoreType "+ score);
        params.put("id", Integer.toString(id));
        // The score is sent under the content key, the same key that comment uses for its text.
        params.put("content", Integer.toString(score));
        ApiRequest r = new ApiRequest(ApiUrls.judgeResourceUrl, params, listener, error);
        requestManager.addRequestWithCookie(r);
    }

    @Override
    public final void comment(int id, String content,
                              Response.Listener<Response2> listener,
                              Response.ErrorListener error) {
        Map<String, String> params = new HashMap<>();
        params.put("id", Integer.toString(id));
        params.put("content", content);
        ApiRequest r = new ApiRequest(ApiUrls.commentResourceUrl, params, listener, error);
        requestManager.addRequestWithCookie(r);
    }

    @Override
    public final void fetchStats(int id, Response.Listener<DocumentJudgeStats> listener, Response.ErrorListener error) {
        Map<String, String> params = new HashMap<>();
        params.put("id", Integer.toString(id));
        // DocumentJudgeStatsParser turns the response into DocumentJudgeStats. A missing
        // distribute array arrives as an empty array.
        JsonObjectRequest2 request = new JsonObjectRequest2(ApiUrls.resourceScoreUrl, params, new DocumentJudgeStatsParser(listener), error);
        requestManager.addRequestWithCookie(request);
    }

    @Override
    public final void fetchInfos(int docCollectionId, Response.Listener<List<DocumentInfo>> listener, Response.ErrorListener error) {
        // The collection id goes into the query string, so id 3 gives documentInfosUrl?id=3. The
        // GET request has no body.
        String url = ApiUrls2.documentInfosUrl + "?id=" + docCollectionId;
        JsonResultArrayRequest request = new JsonResultArrayRequest(Request.Method.GET, url, null, new DocumentInfoListParser(listener), error);
        // This request is queued with addRequest, the only method here that does not use
        // addRequestWithCookie.
        requestManager.addRequest(request);
    }

    @Override
    public final void fetchRecent(int page,
                                  Response.Listener<List<DocumentBrief>> listener,
                                  Response.ErrorListener error) {
        // For example, page 1 gives recentDocumentsUrl?page=1.
        String url = ApiUrls2.recentDocumentsUrl + "?" + "page="+page;
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new DocumentBriefListParser(listener), error);
        requestManager.addRequestWithCookie(request);
    }

    @Override
    public final void fetchHistory(int page, Response.Listener<List<Document>> listener, Response.ErrorListener error) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10 per request.
        params.put("num", "10");
        // DocumentHistoryListener converts the array into main-model Document objects rather than
        // DocumentBrief objects.
        JsonArrayRequest request = new JsonArrayRequest(ApiUrls2.historyUrl, params, new DocumentHistoryListener(listener), error);
        requestManager.addRequestWithCookie(request);
    }

    @Override
    public final void fetchFavorites(int page, Response.Listener<List<DocumentBrief>> listener, Response.ErrorListener error) {
        Map<String, String> params = new HashMap<>();
        params.put("page", Integer.toString(page));
        // Favorites share DocumentBriefListParser with fetchRecent, so non-object entries are
        // dropped in the same way.
        JsonArrayRequest r2 = new JsonArrayRequest(ApiUrls2.favoritesUrl, params, new DocumentBriefListParser(listener), error);
        requestManager.addRequestWithCookie(r2);
    }

    private DocumentRemoteService(Context context) {
        requestManager = RequestManager.getInstance(context);
    }

    /**
     * Callers receive the DocumentService interface type. This factory is the only way to get an
     * instance, because the constructor is private.
     */
    public static DocumentService create(Context context) {
        return new DocumentRemoteService(context);
    }
}
