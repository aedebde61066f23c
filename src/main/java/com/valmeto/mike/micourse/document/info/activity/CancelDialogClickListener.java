/*
 * Click listener that dismisses the confirm dialog given at construction, whatever view was
 * clicked; the dialog is set once and never replaced.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

import com.valmeto.mike.micourse.widget.activity.ConfirmDialog;

final class CancelDialogClickListener implements View.OnClickListener {
    private ConfirmDialog dialog;

    CancelDialogClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
