/*
 * Bound at construction to one adapter, one dialog and one document brief, none of which change
 * afterwards. On each click it closes the dialog first and then hands the adapter and brief to the
 * static helper.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Same behaviour as DocCopyDialogListener: it dismisses, then calls showCollectionSelectionDialog with 1.
 */
final class DocCopyDialogListener2 implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private DocumentBrief brief;
    private LayoutDialog dialog;

    DocCopyDialogListener2(DocumentCollectionAdapter adapter, LayoutDialog dialog, DocumentBrief brief) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The brief passed here is the one captured when the listener was made, and the mode
        // argument is fixed at 1.
        DocumentCollectionAdapter.showCollectionSelectionDialog(this.adapter, this.brief, 1);
    }
}
