/*
 * Receives the user's collected document sets, turns each brief into a CollectionSet in group 1 of
 * the fragment's expandable list, then refreshes the adapter.
 */
package com.valmeto.mike.micourse.user.userCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class DocCollectedResponseListener implements Response.Listener {

    private DocCollectionFragment fragment;
    DocCollectedResponseListener(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        // The raw Listener delivers an Object, which is cast to a list of briefs. An empty list
        // adds nothing but still triggers the refresh.
        List<DocCollectionBrief> docCollectionBriefList = (List<DocCollectionBrief>) response;

        for (DocCollectionBrief item : docCollectionBriefList) {
            // Each entry is built from the brief's name, id and info, with the constant 4 and an
            // empty string in the other two slots.
            CollectionSet collectionSet = new CollectionSet(item.name ,
                    4, item.id, "", item.info);
            fragment.collectedItems.add(collectionSet);
        }

        fragment.adapter.notifyDataSetChanged();
    }
}
