/*
 * Turns a loaded list of collections into type-4 CollectionSet rows, appends them to the
 * fragment's favoriteItems and refreshes the adapter once.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollection;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class SubCollectionListLoadListener implements Response.Listener {

    private DocCollectionFragment fragment;

    SubCollectionListLoadListener(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object o) {
        List<DocCollection> items = (List<DocCollection>) o;
        for (DocCollection item : items) {
            // Type 4 gives the row the closed icon and a menu with options 2 and 3 in
            // DocCollectionAdapter.
            CollectionSet per = new CollectionSet(item.name, 4, item.id, item.summary, item.isPrivate, item.count);
            per.setDocuments(item.documents);
            fragment.favoriteItems.add(per);
        }
        // One refresh after the loop covers all appended rows; an empty list still refreshes once.
        fragment.adapter.notifyDataSetChanged();
    }
}
