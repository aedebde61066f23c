/*
 * Appends one load-more page to the fragment's documents and refreshes the adapter. An empty page
 * sets noMoreData and puts the footer into state 3.
 */
package com.valmeto.mike.micourse.main.concern;

import com.android.volley.Response;
import com.valmeto.mike.micourse.main.model.Document;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.util.List;

final class NextPageListener implements Response.Listener {
    private ConcernFragment fragment;

    NextPageListener(ConcernFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        List<Document> docs = (List<Document>)response;
        // Items are appended after the earlier pages in response order, and duplicates across
        // pages are kept.
        fragment.documents.addAll(docs);
        fragment.adapter.notifyDataSetChanged();
        if (docs.size() == 0) {
            fragment.noMoreData = true;
        } else {
            fragment.noMoreData = false;
        }
        // Both gestures are stopped, whichever one started the request.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.listView.setRefreshTime(TimeUtil.now());

        if (fragment.noMoreData) {
            fragment.listView.setFooterState(3);
        }
    }
}
