/*
 * Handles the move row of the document options dialog in mode 2. It closes that dialog, then opens
 * the collection picker with action 0, the same step the mode 3 move listener takes.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class MoveToCollectionListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private LayoutDialog dialog;
    private DocumentBrief brief;

    MoveToCollectionListener(DocumentCollectionAdapter adapter,
                             LayoutDialog dialog,
                             DocumentBrief brief) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before the picker is built, so only the picker remains visible.
        dialog.dismiss();
        DocumentCollectionAdapter.showCollectionSelectionDialog(adapter, brief, 0);
    }
}
