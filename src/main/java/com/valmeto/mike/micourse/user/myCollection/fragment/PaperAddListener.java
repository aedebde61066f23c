/*
 * Handles the fetchBrief reply: the single brief becomes a type-2 row appended to the created
 * group, then the created-set list is requested, so the type-2 row sits ahead of the type-3 rows
 * PaperListLoadListener appends.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

final class PaperAddListener implements Response.Listener {

    private PaperCollectionFragment fragment;

    PaperAddListener(PaperCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        PaperCollectionBrief collection = (PaperCollectionBrief) response;
        CollectionSet collectionSet = new CollectionSet(collection.name, 2, collection.id, collection.description, collection.isPrivate);
        // No redraw here; PaperListLoadListener notifies the adapter once its rows arrive.
        fragment.createdItems.add(collectionSet);
        // 获取列表
        fragment.paperCollectionService.listAllBriefs(new PaperListLoadListener(fragment), new PaperListErrorListener(fragment));
    }
}
