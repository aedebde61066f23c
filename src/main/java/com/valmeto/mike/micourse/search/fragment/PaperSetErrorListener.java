/*
 * Handles a failed paper collection search request for PaperColllectionSearchFragment by stopping
 * the list's refresh and load-more indicators, then showing loadingView over an empty list or a
 * toast when results exist.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * 合集搜索错误监听器
 *
 */
final class PaperSetErrorListener implements Response.ErrorListener {
    /**
     * Fragment whose progressBar, listView, loadingView and results are read directly.
     */
    private PaperColllectionSearchFragment fragment;

    PaperSetErrorListener(PaperColllectionSearchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        // A null progressBar skips every step, so the error changes nothing.
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();

            // 如果错误发生时，数据列表已经有数据，则只在底部显示错误信息，
            // 否则，将错误信息当成搜索结果显示
            if (fragment.results.size() == 0) {
                fragment.loadingView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
            } else {
                ToastUtil.show(fragment.getContext(), R.string.request_error);
            }
        }
    }
}
