/*
 * Handles a failed paper search request for PaperSearchFragment by stopping the list's refresh and
 * load-more indicators, then showing emptyView over an empty list or a toast when items already
 * exist.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * 试卷错误监听器
 *
 */
final class PaperErrorListener implements Response.ErrorListener {
    /**
     * Fragment whose progressBar, listView, emptyView and items are read directly.
     */
    private PaperSearchFragment fragment;

    PaperErrorListener(PaperSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // A null progressBar skips all of this, so the error is dropped.
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();

            // 如果错误发生时，数据列表已经有数据，则只在底部显示错误信息，
            // 否则，将错误信息当成搜索结果显示
            if (fragment.items.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
            } else {
                ToastUtil.show(fragment.getContext(), R.string.request_error);
            }
        }
    }
}
