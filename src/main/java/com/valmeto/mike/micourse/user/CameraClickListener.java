/*
 * Starts the camera app with a cache file as its output target and records that file's path in the
 * activity. onActivityResult then decodes and uploads the photo under request code 1.
 */
package com.valmeto.mike.micourse.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.valmeto.mike.micourse.widget.ToastUtil;

import java.io.File;

final class CameraClickListener implements View.OnClickListener {
    private UserEditActivity activity;
    private AlertDialog dialog;

    CameraClickListener(UserEditActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles the capture intent, only a toast is shown and the picker dialog stays
        // open.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            String fileName = activity.fileCache.generateFileName();
            File cropFile = activity.fileCache.getCacheFile(fileName + ".jpg");
            // If no cache file is available, nothing happens; the dialog is dismissed only after
            // the camera is launched.
            if (cropFile != null) {
                activity.photoPath = cropFile.getAbsolutePath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cropFile));
                activity.startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        } else {
            ToastUtil
                    .show(activity.getApplicationContext(),
                            "没有可用相机,请检查设置");
        }
    }
}
