/*
 * Positive-button handler of the camera rationale dialog shown in UserEditActivity.onCreate. It
 * requests CAMERA under code 2, and onRequestPermissionsResult checks the result and closes the
 * screen on denial.
 */
package com.valmeto.mike.micourse.user;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class PermissionRequestListener implements DialogInterface.OnClickListener{
    private UserEditActivity activity;

    PermissionRequestListener(UserEditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA},2);
    }
}
