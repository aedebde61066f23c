/*
 * Handles the delete row of the options dialog in mode 3. It closes the dialog, then passes the
 * row position to the adapter's action listener through onIndexSelected, leaving the removal
 * itself to that listener.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

final class RemoveFromCollectionListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private LayoutDialog dialog;
    private int position;

    RemoveFromCollectionListener(DocumentCollectionAdapter adapter,
                                 LayoutDialog dialog,
                                 int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        adapter.actionListener.onIndexSelected(position);
    }
}
