/*
 * Handles the copy row of the document options dialog in mode 3. It closes that dialog, then opens
 * the collection picker with action 1, so it acts the same as the mode 4 copy listener.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class CopyToCollectionListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private LayoutDialog dialog;
    private DocumentBrief brief;

    CopyToCollectionListener(DocumentCollectionAdapter adapter,
                             LayoutDialog dialog,
                             DocumentBrief brief) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
    }

    @Override
    public final void onClick(View v) {
        // Dismissing first means the options dialog is gone before the picker dialog is shown over
        // the list.
        dialog.dismiss();
        DocumentCollectionAdapter.showCollectionSelectionDialog(adapter, brief, 1);
    }
}
