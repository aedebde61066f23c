/*
 * Handles a later page of paper results by passing its items to showResults, leaving the page
 * counter, existing items and reported count unchanged.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 试卷搜索翻页监听器
 *
 */
final class PaperPageListener implements Response.Listener {
    private PaperSearchFragment fragment;

    PaperPageListener(PaperSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        SearchResult result = (SearchResult) response;
        fragment.showResults(result.items);
    }
}
