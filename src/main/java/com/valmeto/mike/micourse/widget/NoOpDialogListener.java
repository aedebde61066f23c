/*
 * Dialog button listener that does nothing, so pressing the button only dismisses the dialog.
 */
package com.valmeto.mike.micourse.widget;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // no-op
    }

}
