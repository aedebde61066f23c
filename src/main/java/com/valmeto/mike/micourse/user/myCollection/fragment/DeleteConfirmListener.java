package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Confirms removing a collected document collection from the user's collections. The positions
 * are kept so the success callback can remove the row.
 */
final class DeleteConfirmListener implements View.OnClickListener {

    /**
     * Package-visible so the success and error listeners can reach the fragment and the positions.
     */
    final DocCollectionAdapter adapter;
    private LayoutDialog dialog;
    final int groupPos;
    final int childPos;
    private CollectionSet item;

    DeleteConfirmListener(DocCollectionAdapter adapter, CollectionSet item, int groupPos, int childPos, LayoutDialog dialog) {
        this.adapter = adapter;
        this.item = item;
        this.groupPos = groupPos;
        this.childPos = childPos;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The request is sent before the dialog closes. The row stays until the server reports
        // success.
        adapter.fragment.docCollectionService.fetchResourceSetItems(item.getGroupPos(), new DeleteSuccessListener(this), new DeleteErrorListener(this));
        dialog.dismiss();
    }
}
