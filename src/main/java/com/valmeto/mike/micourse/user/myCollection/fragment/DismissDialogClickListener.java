/*
 * Cancel button handler that only dismisses its dialog; in downloadCollection it lets the user
 * decline the warning without any download.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

final class DismissDialogClickListener implements View.OnClickListener {

    private LayoutDialog dialog;

    DismissDialogClickListener(LayoutDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
