/*
 * Click handler that closes the given dialog and then reports a row index, fixed at construction,
 * to the adapter's actionListener through onIndexSelected.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

final class DialogDismissDeleteListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private LayoutDialog dialog;
    private int index;

    DialogDismissDeleteListener(DocumentCollectionAdapter adapter, LayoutDialog dialog, int index) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Because of this order, the dialog is already dismissed when the callback runs.
        this.dialog.dismiss();
        this.adapter.actionListener.onIndexSelected(this.index);
    }
}
