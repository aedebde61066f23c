/*
 * Handles a successful request for a later page of praise messages. It appends the entries to the
 * fragment's items, updates noMoreData and stops both list gestures.
 */
package com.valmeto.mike.micourse.message.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.message.model.MessageEntry;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.util.List;

final class PraiseNextPageListener implements Response.Listener {

    private PraiseFragment fragment;

    PraiseNextPageListener(PraiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(Object response) {
        List<MessageEntry> items = (List<MessageEntry>) response;
        // Appends rather than clears, so rows from earlier pages remain above the new ones.
        fragment.items.addAll(items);

        // noMoreData follows only this page: an empty page sets it true even though earlier rows
        // stay shown.
        if (items.size() == 0) {
            fragment.noMoreData = true;
        } else {
            fragment.noMoreData = false;
        }

        fragment.adapter.notifyDataSetChanged();

        // List and progress bar visibility are left alone; only the gestures are stopped and the
        // refresh time is updated.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.listView.setRefreshTime(TimeUtil.getCurrentTime());
        if (fragment.noMoreData) {
            fragment.listView.setFooterState(3);
        }
    }

}
