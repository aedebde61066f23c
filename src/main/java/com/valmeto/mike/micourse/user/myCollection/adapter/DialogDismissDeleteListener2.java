/*
 * Click handler that dismisses its dialog and then hands the stored row index to the adapter's
 * actionListener via onIndexSelected.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

final class DialogDismissDeleteListener2 implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private LayoutDialog dialog;
    private int index;

    DialogDismissDeleteListener2(DocumentCollectionAdapter adapter, LayoutDialog dialog, int index) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The index is the one captured when the listener was created; it is not looked up again
        // at click time.
        this.adapter.actionListener.onIndexSelected(this.index);
    }
}
