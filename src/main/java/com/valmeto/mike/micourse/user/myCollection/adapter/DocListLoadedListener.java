/*
 * Volley success listener that turns a fetched list of DocCollection objects into CollectionSet
 * rows. It appends them to a shared list and then refreshes the ArrayAdapter that shows that list.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollection;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class DocListLoadedListener implements Response.Listener {
    private List list;
    private ArrayAdapter arrayAdapter;

    DocListLoadedListener(List list, ArrayAdapter arrayAdapter) {
        this.list = list;
        this.arrayAdapter = arrayAdapter;
    }

    @Override
    public final void onResponse(Object response) {
        // The response is cast unchecked to a list of DocCollection. Each entry becomes a set of
        // kind 3, appended in response order; for example, two collections add two rows.
        for (DocCollection docCollection : (List<DocCollection>) response) {
            CollectionSet collectionSet = new CollectionSet(docCollection.name, 3, docCollection.id, docCollection.summary, docCollection.isPrivate);
            this.list.add(collectionSet);
        }
        // One refresh after the loop covers every appended row, and it still runs when the
        // response is empty.
        this.arrayAdapter.notifyDataSetChanged();
    }
}
