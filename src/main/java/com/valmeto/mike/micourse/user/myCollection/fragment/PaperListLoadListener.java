/*
 * Appends each brief from the list reply as a type-3 created-set row, which the adapter binds with
 * an edit-and-delete menu, then redraws once after the loop. The request comes from
 * PaperAddListener or loadCreatedSets.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class PaperListLoadListener implements Response.Listener {

    private PaperCollectionFragment fragment;

    PaperListLoadListener(PaperCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        List<PaperCollectionBrief> list = (List<PaperCollectionBrief>) response;
        for (PaperCollectionBrief collection : list) {
            CollectionSet collectionSet = new CollectionSet(collection.name, 3, collection.id, collection.description, collection.isPrivate);
            fragment.createdItems.add(collectionSet);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
