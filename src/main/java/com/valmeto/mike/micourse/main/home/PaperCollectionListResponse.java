/*
 * Volley success listener for the latest paper collections: it replaces the fragment's list with
 * at most six entries, one per cell of the two-by-three grid, then rebuilds that grid through
 * showPaperCollections, which also counts the section as loaded.
 */
package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;

import java.util.List;

final class PaperCollectionListResponse implements Response.Listener<List<PaperCollectionBrief>> {

    private HomeFragment fragment;

    PaperCollectionListResponse(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(List<PaperCollectionBrief> list) {
        fragment.paperCollections.clear();

        int toAddCount = Math.min(6, list.size());
        for (int i = 0; i < toAddCount; i++) {
            fragment.paperCollections.add(list.get(i));
        }

        HomeFragment.showPaperCollections(fragment);
    }
}
