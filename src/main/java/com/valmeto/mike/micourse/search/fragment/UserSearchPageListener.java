/*
 * Handles a later page of user search results by passing its items to showResults, without
 * reporting a count through setTotalCount5.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 用户搜索翻页监听器
 *
 */
final class UserSearchPageListener implements Response.Listener {
    private UserSearchFragment fragment;

    UserSearchPageListener(UserSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        SearchResult result = (SearchResult) response;
        fragment.showResults(result.items);
    }
}
