/*
 * Holds the adapter, dialog and brief given at construction and uses them unchanged on every
 * click. The work goes through a static helper on DocumentCollectionAdapter that takes the adapter
 * as its first argument.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Dismisses its dialog and then passes the brief to downloadDocument, like the move listeners.
 */
final class DocActionDialogListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private DocumentBrief brief;
    private LayoutDialog dialog;

    DocActionDialogListener(DocumentCollectionAdapter adapter, LayoutDialog dialog, DocumentBrief brief) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The brief is the one bound when the listener was created, so the click acts on that
        // document and not on whatever the row shows later.
        DocumentCollectionAdapter.downloadDocument(this.adapter, this.brief);
    }
}
