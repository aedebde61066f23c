/*
 * Handles a document search refresh: it reports the new total through setTotalCount3 when a host
 * is set, then appends the items without clearing earlier results or resetting paging.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 文档搜索监听器
 *
 */
final class DocRefreshListener implements Response.Listener {
    private DocSearchFragment fragment;

    DocRefreshListener(DocSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        SearchResult result = (SearchResult) response;

        // 调用回调刷新显示的数量
        if (fragment.host != null) {
            fragment.host.setTotalCount3(result.count);
        }

        fragment.appendResults(result.items);
    }
}
