/*
 * Volley success listener for fetching a single DocCollection. It adds that collection as one row
 * to a shared list and then asks the adapter to load the rest of the collections into the same
 * list.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollection;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class NewCollectionLoadedListener implements Response.Listener {
    private DocumentCollectionAdapter adapter;
    private List list;
    private ArrayAdapter arrayAdapter;

    NewCollectionLoadedListener(DocumentCollectionAdapter adapter, List list, ArrayAdapter arrayAdapter) {
        this.adapter = adapter;
        this.list = list;
        this.arrayAdapter = arrayAdapter;
    }

    @Override
    public final void onResponse(Object response) {
        DocCollection docCollection = (DocCollection) response;
        // The single fetched collection becomes kind 2, and its documents are attached to it,
        // which the bulk-listed rows built elsewhere with kind 3 do not get.
        CollectionSet collectionSet = new CollectionSet(docCollection.name, 2, docCollection.id, docCollection.summary, docCollection.isPrivate);
        collectionSet.setDocuments(docCollection.documents);
        list.add(collectionSet);
        // There is no refresh here; the list and arrayAdapter go on to loadCollections, so the row
        // added above comes before the rows that call appends.
        DocumentCollectionAdapter.loadCollections(this.adapter, this.list, this.arrayAdapter);
    }
}
