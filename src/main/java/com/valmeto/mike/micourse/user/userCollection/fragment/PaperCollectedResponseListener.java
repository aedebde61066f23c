/*
 * Receives the user's collected paper sets, appends each one as a CollectionSet to group 1 of the
 * fragment's list, then refreshes the adapter.
 */
package com.valmeto.mike.micourse.user.userCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class PaperCollectedResponseListener implements Response.Listener {
    private PaperCollectionFragment fragment;

    PaperCollectedResponseListener(PaperCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        List<PaperCollectionBrief> paperCollectionBriefList = (List<PaperCollectionBrief>) response;

        for (PaperCollectionBrief item : paperCollectionBriefList) {
            // Unlike the document listeners, this passes the brief's description instead of an
            // empty string; name, id, info and the constant 4 fill the other slots.
            CollectionSet collectionSet = new CollectionSet(item.name ,
                    4, item.id, item.description, item.info);
            fragment.collectedItems.add(collectionSet);
        }

        fragment.adapter.notifyDataSetChanged();
    }
}
