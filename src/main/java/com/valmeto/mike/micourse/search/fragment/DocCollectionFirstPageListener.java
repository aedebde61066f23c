/*
 * Handles the first page of a collection search: it resets paging, reports the total count to the
 * host, replaces the fragment's old results and appends the new items.
 */
package com.valmeto.mike.micourse.search.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.search.SearchResult;

/**
 * 合集搜索的第一页监听器
 *
 */
final class DocCollectionFirstPageListener implements Response.Listener {
    private DocCollectionSearchFragment fragment;

    DocCollectionFirstPageListener(DocCollectionSearchFragment fragment) {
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
            // Skipped when no host is set, while the results are still replaced.
            fragment.host.setTotalCount4(result.count);
        }

        // 清除掉原有的数据
        fragment.results.clear();

        // 刷新适配器
        fragment.refreshAdapter();

        // 显示数据
        fragment.appendResults(result.items);
    }
}
