/*
 * Asynchronous contract for fetching papers. Every method returns nothing and reports either
 * through its success listener or through the Volley error listener. Results come as brief lists,
 * unparsed Response2 replies, a PaperCollection or a SearchResult.
 */
package com.valmeto.mike.micourse.paper.data;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paperCollection.PaperCollection;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.util.Response2;

import java.util.List;

public interface PaperRepository {

    void loadPapers(Response.Listener<List<PaperBrief>> listener, Response.ErrorListener errorListener);
    /**
     * page is sent as a query parameter, while loadPapers fetches the same list without one.
     */
    void loadPapersPage(int page, Response.Listener<List<PaperBrief>> listener, Response.ErrorListener errorListener);
    void getPaperDetail(int id, Response.Listener<Response2> listener, Response.ErrorListener errorListener);
    void getPaperStats(int id, Response.Listener<Response2> listener, Response.ErrorListener errorListener);
    void loadMyCreations(Response.Listener<PaperCollection> listener, Response.ErrorListener errorListener);
    /**
     * PaperRepositoryImpl sends condition as the request's page field.
     */
    void searchPapers(String keywords, int condition, Response.Listener<List<PaperBrief>> listener, Response.ErrorListener errorListener);
    void searchPaperResults(String keywords, int condition, Response.Listener<SearchResult<PaperBrief>> listener, Response.ErrorListener errorListener);
}
