/*
 * Handles a later page of document results by appending its items to the fragment, leaving the
 * page counter, earlier results and the displayed count unchanged.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 文档搜索之翻页监听器
 *
 */
final class DocPageListener implements Response.Listener {
    private DocSearchFragment fragment;

    DocPageListener(DocSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        SearchResult result = (SearchResult) response;
        fragment.appendResults(result.items);
    }
}
