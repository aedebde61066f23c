/*
 * Handles the copy row of the document options dialog in mode 4, once LoginChecker reports a
 * login.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class CopyToCollectionActionListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private LayoutDialog dialog;
    private DocumentBrief brief;

    CopyToCollectionActionListener(DocumentCollectionAdapter adapter,
                                   LayoutDialog dialog,
                                   DocumentBrief brief) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
    }

    @Override
    public final void onClick(View v) {
        // The options dialog is closed before the picker opens, so only one dialog is on screen.
        // Action 1 makes the picker's title read as copy and is passed on to its list adapter.
        dialog.dismiss();
        DocumentCollectionAdapter.showCollectionSelectionDialog(adapter, brief, 1);
    }
}
