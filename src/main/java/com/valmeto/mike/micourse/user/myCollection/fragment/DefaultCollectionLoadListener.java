/*
 * Adds the default collection as a type-2 row to createdItems and only then calls
 * loadCreatedCollections, so the default row is in place before the next load is requested.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollection;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

final class DefaultCollectionLoadListener implements Response.Listener {

    private DocCollectionFragment fragment;

    DefaultCollectionLoadListener(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object o) {
        DocCollection item = (DocCollection) o;
        // The row title is a fixed label rather than the server's name; type 2 gives the row the
        // download option in showMenuDialog.
        CollectionSet per = new CollectionSet("默认收藏", 2, item.id, item.summary, item.isPrivate, item.count);
        per.setDocuments(item.documents);
        fragment.createdItems.add(per);
        fragment.loadCreatedCollections();
    }

}
