/*
 * Handles a paper search refresh: it reports the total through the callback when one is set, then
 * passes the items to showResults without clearing existing items or resetting paging.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 试卷搜索结果监听器
 *
 */
final class PaperRefreshListener implements Response.Listener {
    private PaperSearchFragment fragment;

    PaperRefreshListener(PaperSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        SearchResult result = (SearchResult) response;
        if (fragment.callback != null) {
            fragment.callback.setTotalCount(result.count);
        }
        fragment.showResults(result.items);
    }
}
