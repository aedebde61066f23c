/*
 * Click listener holding one adapter, one open dialog and one document brief, all set in the
 * constructor. A click closes the dialog first and then hands the adapter and brief on to the
 * static picker helper.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Closes the dialog and calls showCollectionSelectionDialog with 0, where the copy listeners pass 1.
 */
final class DocMoveToFirstListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private LayoutDialog dialog;
    private DocumentBrief brief;

    DocMoveToFirstListener(DocumentCollectionAdapter adapter, LayoutDialog dialog, DocumentBrief brief) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The helper is shared with the copy listeners, so only this mode argument separates the
        // two flows.
        DocumentCollectionAdapter.showCollectionSelectionDialog(this.adapter, this.brief, 0);
    }
}
