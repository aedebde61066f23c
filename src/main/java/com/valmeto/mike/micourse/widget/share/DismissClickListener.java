/*
 * Click handler that dismisses the dialog it was given; ShareDialogs attaches it to the share
 * dialog's dismiss button.
 */
package com.valmeto.mike.micourse.widget.share;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
