/*
 * Handles a tap on a dialog row: the dialog is dismissed first, then the item's documents and its
 * getChildPos() value go to the adapter's downloadCollection method.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class ResourceDeleteListener implements View.OnClickListener {

    private DocCollectionAdapter adapter;
    private LayoutDialog dialog;
    private CollectionSet item;

    ResourceDeleteListener(DocCollectionAdapter adapter, LayoutDialog dialog, CollectionSet item) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        adapter.downloadCollection(item.getDocuments(), item.getChildPos());
    }
}
