/*
 * Click listener tied to a single adapter, dialog and document brief that are set once in the
 * constructor. The click handler uses a static helper that receives the adapter as an argument.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Closes the options dialog, then passes the document to DocumentCollectionAdapter.downloadDocument.
 */
final class DocMoveDialogListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private DocumentBrief brief;
    private LayoutDialog dialog;

    DocMoveDialogListener(DocumentCollectionAdapter adapter, LayoutDialog dialog, DocumentBrief brief) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The dialog is dismissed before this call, and the brief is the one captured at
        // construction, not re-read from the list.
        DocumentCollectionAdapter.downloadDocument(this.adapter, this.brief);
    }
}
