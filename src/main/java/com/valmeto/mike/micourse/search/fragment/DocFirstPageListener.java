/*
 * Handles the first page of a document search: it resets paging, marks results pending, reports
 * the count through setTotalCount3, clears old results, refreshes the adapter and appends the new
 * items.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 文档搜索：第一页监听器
 *
 */
final class DocFirstPageListener implements Response.Listener {
    private DocSearchFragment fragment;

    DocFirstPageListener(DocSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        SearchResult result = (SearchResult) response;

        // 将页码重置
        fragment.resetPage();
        // Held until onCreateView when the view is not there yet.
        fragment.pendingResults = true;

        // 调用回调刷新显示的数量
        if (fragment.host != null) {
            // Skipped when host is null; the old results are still replaced.
            fragment.host.setTotalCount3(result.count);
        }

        // 清除掉原有的数据
        fragment.results.clear();

        // 刷新适配器
        fragment.refreshAdapter();

        // 显示数据
        fragment.appendResults(result.items);
    }
}
