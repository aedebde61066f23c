/*
 * Receives the paper sets the user created, appends each one as a CollectionSet to group 0 of the
 * fragment's list, then refreshes the adapter.
 */
package com.valmeto.mike.micourse.user.userCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class PaperListResponseListener implements Response.Listener {
    private PaperCollectionFragment fragment;

    PaperListResponseListener(PaperCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        List<PaperCollectionBrief> paperCollectionBriefList = (List<PaperCollectionBrief>) response;
        for (PaperCollectionBrief item : paperCollectionBriefList) {
            // Each entry carries the brief's name, id, description and info, with the constant 4;
            // an empty list adds nothing but still refreshes.
            CollectionSet collectionSet = new CollectionSet( item.name,
                    4, item.id, item.description, item.info);
            fragment.createdItems.add(collectionSet);

        }
        fragment.adapter.notifyDataSetChanged();
    }
}
