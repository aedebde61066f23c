/*
 * Handles a successful first-page fetch: it replaces the fragment's documents with the response,
 * shows the list and hides the loading bar. It then updates noMoreData, stops both gestures and
 * stamps the refresh time.
 */
package com.valmeto.mike.micourse.main.concern;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.main.model.Document;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.util.List;

final class FirstPageListener implements Response.Listener {
    private ConcernFragment fragment;

     FirstPageListener(ConcernFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        // The response is taken to be a list of Document objects; the cast is unchecked.
        List<Document> docs = (List<Document>)response;
        // Clearing before addAll makes a refresh replace the items instead of appending to them.
        fragment.documents.clear();
        fragment.loadingBar.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.documents.addAll(docs);
        fragment.adapter.notifyDataSetChanged();
        // An empty first page sets noMoreData, and a non-empty one clears it, so a refresh after
        // reaching the end makes load-more count again.
        if (docs.size() == 0) {
            fragment.noMoreData = true;
        } else {
            fragment.noMoreData = false;
        }
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.listView.setRefreshTime(TimeUtil.now());
        if (fragment.noMoreData) {
            // The footer state is changed here only when the page was empty.
            fragment.listView.setFooterState(3);
        }
    }
}
