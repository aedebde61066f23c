/*
 * Handles the confirm button of a delete dialog for one collection row. It sends a delete request
 * through the outer fragment's collection service and closes the dialog. The result is left to
 * DeleteResponseListener and DeleteErrorListener2, which read this object's fields.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class DeleteConfirmClickListener implements View.OnClickListener {
    final DocCollectionAdapter fragment;
    private CollectionSet item;
    /**
     * Package-visible so DeleteResponseListener knows which row to drop once the server reports
     * success.
     */
    final int groupPosition;
    final int childPosition;
    private LayoutDialog dialog;

    DeleteConfirmClickListener(DocCollectionAdapter fragment, CollectionSet item, int groupPosition, int childPosition, LayoutDialog dialog) {
        this.fragment = fragment;
        this.item = item;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        fragment.fragment.docCollectionService.deleteResourceSet(
                item.getGroupPos(),
                new DeleteResponseListener(this),
                new DeleteErrorListener2(this));
        dialog.dismiss();
    }
}
