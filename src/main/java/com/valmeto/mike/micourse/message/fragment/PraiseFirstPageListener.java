/*
 * Handles a successful request for page 0 of praise messages. It replaces the fragment's items
 * with the response, sets noMoreData from whether the page was empty, and shows the list in an
 * idle state.
 */
package com.valmeto.mike.micourse.message.fragment;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.message.model.MessageEntry;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.util.List;

final class PraiseFirstPageListener implements Response.Listener {
    private PraiseFragment fragment;

    PraiseFirstPageListener(PraiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(Object response) {
        List<MessageEntry> items = (List<MessageEntry>) response;
        // The list is mutated in place because the fragment passed this list to its adapter.
        // Clearing first makes a refresh replace the rows rather than add to them.
        fragment.items.clear();
        fragment.items.addAll(items);

        // noMoreData follows only this page: 0 entries makes it true, and any entry makes it
        // false.
        if (items.size() == 0) {
            fragment.noMoreData = true;
        } else {
            fragment.noMoreData = false;
        }

        // The adapter is notified only once the list holds the new rows.
        fragment.adapter.notifyDataSetChanged();

        fragment.listView.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.listView.setRefreshTime(TimeUtil.getCurrentTime());
        // Footer state 3 is set only when the first page came back empty.
        if (fragment.noMoreData) {
            fragment.listView.setFooterState(3);
        }
    }
}
