/*
 * Click listener bound to one document brief and one open dialog. A click closes that dialog
 * before the static helper runs, and the helper receives the adapter explicitly.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Closes the dialog and starts the copy flow, passing 1 to showCollectionSelectionDialog.
 */
final class DocCopyDialogListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private DocumentBrief brief;
    private LayoutDialog dialog;

    DocCopyDialogListener(DocumentCollectionAdapter adapter, LayoutDialog dialog, DocumentBrief brief) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The final argument selects the picker's mode; DocMoveToFirstListener calls the same
        // helper with 0.
        DocumentCollectionAdapter.showCollectionSelectionDialog(this.adapter, this.brief, 1);
    }
}
