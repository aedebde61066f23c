/*
 * Handles the first page of a paper collection search: it resets paging, marks results pending,
 * reports the count through setTotalCount2, clears old results, refreshes the adapter and appends
 * the new items.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 合集搜索之第一页监听器
 *
 */
final class PaperSetFirstPageListener implements Response.Listener {
    private PaperColllectionSearchFragment fragment;

    PaperSetFirstPageListener(PaperColllectionSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        // The response must be a SearchResult, or this cast throws ClassCastException.
        SearchResult result = (SearchResult) response;

        // 将页码重置
        fragment.resetPage();
        // Held until onCreateView when the view is not there yet.
        fragment.pendingResults = true;

        // 调用回调刷新显示的数量
        if (fragment.host != null) {
            fragment.host.setTotalCount2(result.count);
        }

        // 清除掉原有的数据
        fragment.results.clear();

        // 刷新适配器
        fragment.refreshAdapter();

        // 显示数据
        fragment.appendResults(result.items);
    }
}
