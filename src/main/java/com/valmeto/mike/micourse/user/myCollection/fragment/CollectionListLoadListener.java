/*
 * Turns a loaded list of created collections into type-3 CollectionSet rows, appends them to the
 * fragment's createdItems and refreshes the list.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollection;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class CollectionListLoadListener implements Response.Listener {

    private DocCollectionFragment fragment;

    CollectionListLoadListener(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object o) {
        List<DocCollection> items = (List<DocCollection>) o;
        for (DocCollection item : items) {
            // Type 3 makes getChildView show the closed icon and makes showMenuDialog offer all
            // three options.
            CollectionSet first = new CollectionSet(item.name, 3, item.id, item.summary, item.isPrivate, item.count);
            first.setDocuments(item.documents);
            fragment.createdItems.add(first);
        }
        // Called once after the loop rather than per item; an empty list still causes one refresh.
        fragment.adapter.notifyDataSetChanged();
    }

}
