package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

/**
 * Click handler that only dismisses the dialog it was given; the clicked view is ignored.
 */
final class DismissDialogListener implements View.OnClickListener {
    private LayoutDialog dialog;

    /**
     * @param dialog: the dialog to be dismissed on click
     */
    DismissDialogListener(LayoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
