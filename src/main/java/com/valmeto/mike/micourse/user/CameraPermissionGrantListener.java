/*
 * Positive button of a permission dialog: it asks the system for the CAMERA permission with
 * request code 2, and the answer arrives in the activity's onRequestPermissionsResult.
 */
package com.valmeto.mike.micourse.user;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class CameraPermissionGrantListener implements DialogInterface.OnClickListener {
    private UserActivity activity;

    CameraPermissionGrantListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA,}, 2);
    }
}
