/*
 * Volley success listener for the recent-document request: it replaces the fragment's documents
 * with the first results, refreshes the adapter, resizes the list to fit, then counts one finished
 * section toward the refresh.
 */
package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentBrief;

import java.util.List;

final class DocumentListResponse implements Response.Listener<List<DocumentBrief>> {

    private HomeFragment fragment;

    DocumentListResponse(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(List<DocumentBrief> list) {
        fragment.documents.clear();

        // Caps the list at three: seven results keep items 0 to 2, two results keep both.
        int toAddCount = Math.min(3, list.size());
        for (int i = 0; i < toAddCount; i++) {
            fragment.documents.add(list.get(i));
        }

        fragment.documentAdapter.notifyDataSetChanged();
        HomeFragment.setListViewHeight(fragment.documentList);

        fragment.loadCounter += 1;
        if (fragment.loadCounter == 5) {
            fragment.finishRefresh();
        }
    }
}
