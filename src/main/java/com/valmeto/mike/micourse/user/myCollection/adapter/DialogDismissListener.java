/*
 * Click handler whose only effect is to dismiss the dialog it was given. The clicked view itself
 * is never used.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

final class DialogDismissListener implements View.OnClickListener {
    private LayoutDialog dialog;

    DialogDismissListener(LayoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
