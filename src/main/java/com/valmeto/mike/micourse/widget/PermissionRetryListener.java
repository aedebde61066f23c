/*
 * Dialog button listener that requests one permission again with request code 2, the same code
 * that requestPermissionWithRationale uses.
 */
package com.valmeto.mike.micourse.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class PermissionRetryListener implements DialogInterface.OnClickListener {

    private Activity activity;
    private String permission;

    PermissionRetryListener(Activity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The outcome is delivered to the activity's permission result callback, not to this
        // listener.
        ActivityCompat.requestPermissions(activity,
                new String[]{permission}, 2);
    }

}
