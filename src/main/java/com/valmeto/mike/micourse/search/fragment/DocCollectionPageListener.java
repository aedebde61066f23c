/*
 * Handles a later page of collection results by appending its items to the fragment; unlike the
 * first-page listener it neither resets paging, clears old results nor reports a count.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 合集搜索之翻页监听器
 *
 */
final class DocCollectionPageListener implements Response.Listener {
    private DocCollectionSearchFragment fragment;

    DocCollectionPageListener(DocCollectionSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        SearchResult result = (SearchResult) response;
        fragment.appendResults(result.items);
    }
}
