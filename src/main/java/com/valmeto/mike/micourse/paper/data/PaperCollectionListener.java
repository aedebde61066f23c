/*
 * Wraps a JSON array of papers into a PaperCollection marked as the user's own public creations,
 * then hands it to the wrapped listener. PaperRepositoryImpl.loadMyCreations uses it as its
 * success callback.
 */
package com.valmeto.mike.micourse.paper.data;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paperCollection.PaperCollection;

import java.util.List;

import org.json.JSONArray;

final class PaperCollectionListener implements Response.Listener {

    private Response.Listener listener;

    PaperCollectionListener(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        // PaperList
        JSONArray json = (JSONArray) response;

        // PaperCollection
        PaperCollection collection = new PaperCollection();

        List<PaperBrief> papers = PaperListParser.parseBriefs(json);

        // These fixed values replace the class defaults of kind 4 and isPublic false. Title and
        // subtitle get the same label.
        collection.isPublic = true;
        collection.kind = 1;
        collection.isOwn = true;
        collection.subtitle = "我的创作";
        collection.title = "我的创作";
        collection.papers = papers;

        listener.onResponse(collection);
    }
}
