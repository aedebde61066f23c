/*
 * Dialog button listener with an empty body; pressing the button runs no code here.
 */
package com.valmeto.mike.micourse.user;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
