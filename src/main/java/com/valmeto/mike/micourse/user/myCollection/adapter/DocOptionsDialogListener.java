/*
 * Click listener that holds an adapter, an open dialog, a document brief and a row index, all
 * fixed at construction. A click first closes the dialog and then starts the next step with those
 * stored values.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Dismisses its dialog and forwards both the brief and the row index to showDeleteConfirmDialog.
 */
final class DocOptionsDialogListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private DocumentBrief brief;
    private LayoutDialog dialog;
    private int index;

    DocOptionsDialogListener(DocumentCollectionAdapter adapter, LayoutDialog dialog, DocumentBrief brief, int index) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Both the brief and the index are passed on, so the next step has the document's details
        // and its row position.
        DocumentCollectionAdapter.showDeleteConfirmDialog(this.adapter, this.brief, this.index);
    }
}
