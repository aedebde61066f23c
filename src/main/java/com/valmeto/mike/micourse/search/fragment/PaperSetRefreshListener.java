/*
 * Handles a paper collection search refresh: it reports the total through setTotalCount2 when a
 * host is set, then appends the items without clearing earlier results or resetting paging.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 合集搜索之刷新监听器
 *
 */
final class PaperSetRefreshListener implements Response.Listener {
    private PaperColllectionSearchFragment fragment;

    PaperSetRefreshListener(PaperColllectionSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        SearchResult result = (SearchResult) response;

        // 调用回调刷新显示的数量
        if (fragment.host != null) {
            fragment.host.setTotalCount2(result.count);
        }

        fragment.appendResults(result.items);
    }
}
