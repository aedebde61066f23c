/*
 * Negative-button handler of the camera rationale dialog; it does nothing, and pressing the button
 * is what closes the dialog.
 */
package com.valmeto.mike.micourse.user;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener{
    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
