/*
 * Implements the repository by building Volley requests and queueing them on the RequestManager
 * obtained from the context. Each call picks a request class by reply shape: plain string, JSON
 * array, result-wrapped array, result-wrapped object or ApiRequest. It pairs that request with a
 * parser listener that turns JSON into models before the caller's listener runs. Search, detail,
 * stats and own-creation calls are queued with cookies, and the two paper list calls without.
 */
package com.valmeto.mike.micourse.paper.data;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paperCollection.PaperCollection;
import com.valmeto.mike.micourse.search.PaperSearchRequest;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.network.ApiRequest;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.network.request.JsonResultObjectRequest;
import com.valmeto.mike.micourse.network.request.JsonArrayRequest;
import com.valmeto.mike.micourse.network.request.JsonResultArrayRequest;
import com.valmeto.mike.micourse.network.request.PlainStringRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PaperRepositoryImpl implements PaperRepository {

    private RequestManager queue;

    /**
     * Private, so instances come only from create, which returns the interface type.
     */
    private PaperRepositoryImpl(Context context) {
        queue = RequestManager.getInstance(context);
    }

    public static PaperRepository create(Context context) {
        return new PaperRepositoryImpl(context);
    }

    @Override
    public final void searchPapers(String keywords, int condition, Response.Listener<List<PaperBrief>> listener, Response.ErrorListener errorListener) {
        // Keywords pass through TimeUtil.encode before being posted as the key field.
        String key = TimeUtil.encode(keywords);
        Map<String, String> data = new HashMap<>();
        data.put("key", key);
        // The condition argument is sent as the page field, while the condition field is fixed at
        // 1. searchPaperResults below sends 0 instead.
        data.put("page", Integer.toString(condition));
        data.put("condition", "1");
        // The string reply goes to PaperResultListener, which also gets the error listener so it
        // can report a malformed body as a ParseError.
        PlainStringRequest req = new PlainStringRequest(ApiUrls2.SEARCH_PAPER_URL, data,
                new PaperResultListener(listener, errorListener), errorListener);
        queue.addRequestWithCookie(req);
    }

    @Override
    public final void searchPaperResults(String keywords, int condition,
                                   Response.Listener<SearchResult<PaperBrief>> listener,
                                   Response.ErrorListener errorListener) {
        String key = TimeUtil.encode(keywords);
        // Parameters are appended as a query string. For example, an encoded key k with condition
        // 2 gives SEARCH_URL?key=k&page=2&condition=0.
        String url = ApiUrls2.SEARCH_URL
                + "?key=" + key
                + "&page=" + condition
                + "&condition=0";
        JsonResultObjectRequest req = new JsonResultObjectRequest(url, new PaperSearchRequest(listener, errorListener), errorListener);
        queue.addRequestWithCookie(req);
    }

    @Override
    public final void loadPapers(Response.Listener<List<PaperBrief>> listener, Response.ErrorListener errorListener) {
        JsonArrayRequest req = new JsonArrayRequest(ApiUrls2.PAPER_LIST_URL, null,
                new PaperListParser(listener), errorListener);
        // Queued without a cookie, unlike the search and detail calls.
        queue.addRequest(req);
    }

    @Override
    public final void loadPapersPage(int page, Response.Listener<List<PaperBrief>> listener, Response.ErrorListener errorListener) {
        // Example: page 3 requests PAPER_LIST_URL?page=3 with an explicit GET.
        String url = ApiUrls2.PAPER_LIST_URL + "?page=" + page;
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.GET, url, null,
                new PaperListParser(listener), errorListener);
        queue.addRequest(req);
    }

    @Override
    public final void getPaperDetail(int id, Response.Listener<Response2> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", String.valueOf(id));
        // Detail and stats differ only in endpoint. Both post the id as a string and pass the
        // Response2 reply to the caller unparsed.
        ApiRequest apiRequest = new ApiRequest(ApiUrls2.PAPER_DETAIL_URL, data, listener, errorListener);
        queue.addRequestWithCookie(apiRequest);
    }

    @Override
    public final void getPaperStats(int id, Response.Listener<Response2> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", String.valueOf(id));
        ApiRequest apiRequest = new ApiRequest(ApiUrls2.PAPER_STATS_URL, data, listener, errorListener);
        queue.addRequestWithCookie(apiRequest);
    }

    @Override
    public final void loadMyCreations(Response.Listener<PaperCollection> listener, Response.ErrorListener errorListener) {
        Map<String, String> data = new HashMap<>();
        // Page 0 with num set to Integer.MAX_VALUE asks for all of the user's papers in a single
        // page.
        data.put("page", "0");
        data.put("num", "2147483647");
        JsonResultArrayRequest req = new JsonResultArrayRequest(ApiUrls2.MY_PAPERS_URL,
                data, new PaperCollectionListener(listener), errorListener);
        queue.addRequestWithCookie(req);
    }
}
