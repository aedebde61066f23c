/*
 * Handles a page of question search results for QuestionSearchFragment, which arrive as a plain
 * List rather than a SearchResult. It clears the loading state, then appends the items and
 * advances page, shows a no-results message when the first page is empty, or sets the list's
 * footer state when a later page is empty or short.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.view.View;

import com.android.volley.Response;

import java.util.List;

/**
 * 问题搜索监听器
 *
 */
final class QuestionResultListener implements Response.Listener {
    private QuestionSearchFragment fragment;

    QuestionResultListener(QuestionSearchFragment fragment) {
        this.fragment = fragment;
    }

// ------------------------------接口实现-------------------------------

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        List result = (List) response;
        // 如果视图已经被销毁
        if (fragment.progressBar == null) {
            return;
        }

        // 隐藏加载动画
        fragment.progressBar.setVisibility(View.GONE);

        // 隐藏空白提示框
        fragment.emptyView.setVisibility(View.GONE);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();

        // Example: 7 items on page 0 hides emptyText, shows the list, sets footer state 3 because
        // 7 is below 10, appends the 7 items and moves page to 1.
        int size = result.size();
        if (size != 0) {
            fragment.emptyText.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.VISIBLE);
            if (size < 10) {
                fragment.listView.setFooterState(3);
                fragment.listView.getFooter().setOnClickListener(null);
            }
            fragment.items.addAll(result);
            fragment.adapter.notifyDataSetChanged();
            fragment.page++;
        } else if (fragment.page == 0) {
            fragment.emptyText.setText("没有查找到和" + fragment.searchKey + "相关的问题");
            fragment.emptyText.setVisibility(View.VISIBLE);
            fragment.listView.setVisibility(View.GONE);
        } else {
            fragment.listView.setFooterState(3);
            fragment.listView.getFooter().setOnClickListener(null);
            fragment.page++;
        }
    }
}
