package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Listener for the close button, call the dismiss method of the dialog passed through the constructor
 */
final class CloseDialogListener implements View.OnClickListener {
    private LayoutDialog dialog;

    /**
     * @param dialog: the dialog to be closed
     */
    CloseDialogListener(LayoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only this dialog closes; no callback or adapter state is touched.
        dialog.dismiss();
    }
}
