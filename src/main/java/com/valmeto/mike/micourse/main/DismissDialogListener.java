/*
 * Dialog button handler that only dismisses the dialog; it serves as the update prompt's cancel
 * button.
 */
package com.valmeto.mike.micourse.main;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
