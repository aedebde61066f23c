/*
 * Converts a Volley response listing PaperCollectionBrief entries into CollectionSet items of type
 * 3, appends them in order to the shared list and refreshes the adapter once.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

final class CollectionsResponseListener implements Response.Listener {
    // ================ Instance Fields =================
    private List items;
    private ArrayAdapter adapter;

    CollectionsResponseListener(List items, ArrayAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object response) {
        List<PaperCollectionBrief> temp = (List<PaperCollectionBrief>) response;
        for (PaperCollectionBrief e: temp) {
            CollectionSet cs = new CollectionSet(e.name, 3,
                    e.id, e.author, e.date);
            // add the created set to the current list.
            this.items.add(cs);
        }

        // One notify after the loop covers every appended item; an empty response still triggers
        // it.
        this.adapter.notifyDataSetChanged();
    }
}
