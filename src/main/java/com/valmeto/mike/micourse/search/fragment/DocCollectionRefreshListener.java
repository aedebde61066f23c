/*
 * Handles a collection search refresh by reporting the result count to the host, when one is set,
 * and appending the items, without clearing earlier results or resetting the page.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 合集搜索监听器
 *
 */
final class DocCollectionRefreshListener implements Response.Listener {
    private DocCollectionSearchFragment fragment;

    DocCollectionRefreshListener(DocCollectionSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        SearchResult result = (SearchResult) response;

        if (fragment.host != null) {
            fragment.host.setTotalCount4(result.count);
        }

        fragment.appendResults(result.items);
    }
}
