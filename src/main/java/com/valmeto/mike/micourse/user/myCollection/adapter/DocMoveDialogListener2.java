/*
 * Holds an adapter, a dialog and a document brief from construction and acts on them when clicked.
 * The adapter is passed explicitly to a static DocumentCollectionAdapter method.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Same behaviour as DocMoveDialogListener: it dismisses, then opens downloadDocument for the brief.
 */
final class DocMoveDialogListener2 implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private DocumentBrief brief;
    private LayoutDialog dialog;

    DocMoveDialogListener2(DocumentCollectionAdapter adapter, LayoutDialog dialog, DocumentBrief brief) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The dialog is already dismissed when this runs, and the brief is the one captured at
        // construction.
        DocumentCollectionAdapter.downloadDocument(this.adapter, this.brief);
    }
}
