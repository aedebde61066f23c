/*
 * Handles one Volley response holding a single PaperCollectionBrief, turns it into a CollectionSet
 * of type 2 and appends it to the shared item list before passing the list and adapter on to
 * PaperBriefAdapter.loadCollections.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class CollectionLoadListener implements Response.Listener {
    // ================ Instance Fields =================
    private PaperBriefAdapter fragment;
    private List items;
    private ArrayAdapter adapter;

    CollectionLoadListener(PaperBriefAdapter fragment, List items,
                           ArrayAdapter adapter) {
        this.fragment = fragment;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object response) {
        // Any other response type fails this cast.
        PaperCollectionBrief temp = (PaperCollectionBrief) response;
        CollectionSet cs = new CollectionSet(temp.name, 2,
                temp.id, temp.author, temp.date);
        // add the collection set to the current list and
        // refresh the adapter.
        this.items.add(cs);
        // Called after the add so the list handed on already holds the new set.
        PaperBriefAdapter.loadCollections(this.fragment, this.items, this.adapter);
    }
}
