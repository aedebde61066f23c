/*
 * Click listener that dismisses the layout dialog it was built with; the new-collection dialog
 * uses it for its cancel button.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

final class DismissDialogClickListener implements View.OnClickListener {
    private LayoutDialog dialog;

    DismissDialogClickListener(LayoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
