/*
 * Takes a loaded list of document collections and keeps only the first six in the fragment's
 * docCollections. It then has the fragment show them.
 */
package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;

import java.util.List;

final class HomeBannerLoadListener implements Response.Listener<List<DocCollectionBrief>> {
    private HomeFragment fragment;

    HomeBannerLoadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(List<DocCollectionBrief> response) {
        fragment.docCollections.clear();
        // With 10 items, 6 are copied; with 4, all 4 are copied; an empty response leaves the list
        // cleared.
        for (int i = 0; i < Math.min(6, response.size()); i++) {
            fragment.docCollections.add(response.get(i));
        }
        HomeFragment.showDocCollections(fragment);

    }
}
