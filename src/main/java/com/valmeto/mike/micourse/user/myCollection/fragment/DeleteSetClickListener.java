/*
 * Closes the option dialog, then hands the chosen set's documents and child position to
 * DocCollectionAdapter.downloadCollection.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class DeleteSetClickListener implements View.OnClickListener {
    private DocCollectionAdapter fragment;
    private LayoutDialog dialog;
    private CollectionSet item;

    DeleteSetClickListener(DocCollectionAdapter fragment, LayoutDialog dialog, CollectionSet item) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, so it is gone before the download starts.
        dialog.dismiss();
        fragment.downloadCollection(item.getDocuments(), item.getChildPos());
    }
}
