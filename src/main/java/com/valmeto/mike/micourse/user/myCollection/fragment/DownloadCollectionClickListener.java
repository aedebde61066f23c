/*
 * Download option for a type-2 collection: reads the item's documents, closes the menu and hands
 * the list to downloadCollection.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

import java.util.List;

final class DownloadCollectionClickListener implements View.OnClickListener {

    private DocCollectionAdapter adapter;

    private CollectionSet item;

    private LayoutDialog dialog;

    DownloadCollectionClickListener(DocCollectionAdapter adapter, CollectionSet item, LayoutDialog dialog) {
        this.adapter = adapter;
        this.item = item;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        List<DocumentBrief> list = item.getDocuments();
        dialog.dismiss();
        // The price passed is item.getChildPos(); downloadCollection compares it with the user's
        // gender value to decide whether to warn first.
        adapter.downloadCollection(list, item.getChildPos());
    }

}
