/*
 * Receives the document sets the user created, appends each one as a CollectionSet to group 0 of
 * the fragment's list, then refreshes the adapter.
 */
package com.valmeto.mike.micourse.user.userCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class DocListResponseListener implements Response.Listener {
    private DocCollectionFragment fragment;

    DocListResponseListener(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onResponse(Object response) {
        List<DocCollectionBrief> docCollectionBriefList = (List<DocCollectionBrief>) response;
        for (DocCollectionBrief item : docCollectionBriefList) {
            // The conversion matches the one for collected sets: name, id and info from the brief,
            // the constant 4 and an empty string.
            CollectionSet collectionSet = new CollectionSet(item.name,
                    4, item.id, "", item.info);
            fragment.createdItems.add(collectionSet);

        }
        fragment.adapter.notifyDataSetChanged();
    }
}
