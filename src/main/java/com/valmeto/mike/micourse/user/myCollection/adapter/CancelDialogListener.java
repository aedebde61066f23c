package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Cancel button of the create dialog; the collection list dialog behind it stays open.
 */
final class CancelDialogListener implements View.OnClickListener {
    private LayoutDialog dialog;

    /**
     * @param dialog: the dialog to be dismissed on click
     */
    CancelDialogListener(LayoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
