/*
 * Handles a later page of paper collection results by appending its items to the fragment, leaving
 * paging, earlier results and the reported count unchanged.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 合集搜索之翻页监听器
 *
 */
final class PaperSetPageListener implements Response.Listener {
    private PaperColllectionSearchFragment fragment;

    PaperSetPageListener(PaperColllectionSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        SearchResult result = (SearchResult) response;
        fragment.appendResults(result.items);
    }
}
