/*
 * Declares the document operations available to screens. Each takes a success listener for the
 * parsed result and an ErrorListener for failures, and DocumentRemoteService implements them with
 * network requests. The methods return nothing, and results arrive only through the listeners.
 */
package com.valmeto.mike.micourse.document.remote;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.DocumentDetail;
import com.valmeto.mike.micourse.document.DocumentInfo;
import com.valmeto.mike.micourse.document.DocumentJudgeStats;
import com.valmeto.mike.micourse.main.model.Document;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.util.Response2;

import java.util.List;

public interface DocumentService {
    void search(String keywords, int page,
                Response.Listener<SearchResult<DocumentBrief>> listener,
                Response.ErrorListener error);
    void fetchDetail(int id,
                               Response.Listener<DocumentDetail> listener,
                               Response.ErrorListener error);

    /**
     * collect, score and comment report a Response2 rather than a model object.
     */
    void collect(int id,
            Response.Listener<Response2> listener,
            Response.ErrorListener error);

    void score(int id, int score,
            Response.Listener<Response2> listener,
            Response.ErrorListener error);

    void comment(int id, String content,
            Response.Listener<Response2> listener,
            Response.ErrorListener error);

    void fetchStats(int id,
            Response.Listener<DocumentJudgeStats> listener,
            Response.ErrorListener error);

    /**
     * docCollectionId selects the collection whose documents are listed.
     */
    void fetchInfos(int docCollectionId,
                         Response.Listener<List<DocumentInfo>> listener,
                         Response.ErrorListener error);

    void fetchRecent(int page,
            Response.Listener<List<DocumentBrief>> listener,
            Response.ErrorListener error);

    /**
     * History yields main-model Document objects, unlike the DocumentBrief lists returned by
     * fetchRecent and fetchFavorites.
     */
    void fetchHistory(int page,
            Response.Listener<List<Document>> listener,
            Response.ErrorListener error);

    void fetchFavorites(int page,
            Response.Listener<List<DocumentBrief>> listener,
            Response.ErrorListener error);
}
