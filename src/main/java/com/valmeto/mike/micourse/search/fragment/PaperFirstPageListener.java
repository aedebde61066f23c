/*
 * Handles the first page of a paper search: it resets paging, sets pendingRestore, reports the
 * count through the callback, clears items, refreshes the adapter and passes the new items to
 * showResults.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 试卷搜索第一页监听器
 *
 */
final class PaperFirstPageListener implements Response.Listener {
    private PaperSearchFragment fragment;

    PaperFirstPageListener(PaperSearchFragment fragment) {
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
        fragment.pendingRestore = true;

        // 调用回调刷新显示的数量
        if (fragment.callback != null) {
            fragment.callback.setTotalCount(result.count);
        }

        // 清除掉原有的数据
        fragment.items.clear();

        // 刷新适配器
        fragment.refreshAdapter();

        // 显示数据
        fragment.showResults(result.items);
    }
}
