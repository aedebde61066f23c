/*
 * Turns the listAllSets reply, cast to a list of PaperCollectionBrief, into type-4 rows appended
 * to the favorites group, then redraws once. Rows are appended, not replaced, and an empty reply
 * only triggers the redraw.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class PaperFavoriteLoadListener implements Response.Listener {

    private PaperCollectionFragment fragment;

    PaperFavoriteLoadListener(PaperCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Object response) {
        List<PaperCollectionBrief> items = (List<PaperCollectionBrief>) response;
        for (PaperCollectionBrief collection: items) {
            CollectionSet set = new CollectionSet(collection.name, 4, collection.id, collection.description, collection.isPrivate);
            fragment.favoriteItems.add(set);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
