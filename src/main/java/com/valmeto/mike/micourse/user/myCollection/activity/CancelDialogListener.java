/*
 * Closes the LayoutDialog given at construction when clicked; the clicked view is ignored and
 * nothing else is kept.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

final class CancelDialogListener implements View.OnClickListener
{
    private LayoutDialog dialog;

    CancelDialogListener(LayoutDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
}
