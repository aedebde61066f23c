/*
 * Handles a user search result: it reports the total through setTotalCount5 when a callback is
 * set, then passes the items to showResults.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 用户搜索结果监听器
 *
 */
final class UserSearchResultListener implements Response.Listener {
    private UserSearchFragment fragment;

    UserSearchResultListener(UserSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        // The response must be a SearchResult, or this cast throws ClassCastException.
        SearchResult result = (SearchResult) response;
        if (fragment.callback != null) {
            fragment.callback.setTotalCount5(result.count);
        }
        fragment.showResults(result.items);
    }
}
