/*
 * Click handler for the camera option of the avatar chooser: it checks that some app can take a
 * picture, reserves a .jpg file in the activity's file cache, records its absolute path in
 * photoPath, and launches the camera with request code 1.
 */
package com.valmeto.mike.micourse.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.valmeto.mike.micourse.widget.ToastUtil;

import java.io.File;

final class CameraCaptureClickListener implements View.OnClickListener {
    private UserActivity activity;
    private AlertDialog dialog;

    CameraCaptureClickListener(UserActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go

            String filename = activity.fileCache.generateFileName();
            File photoFile = activity.fileCache.getCacheFile(filename + ".jpg");

            // Continue only if the File was successfully created
            if (photoFile != null) {
                activity.photoPath = photoFile.getAbsolutePath();
                // EXTRA_OUTPUT makes the camera app write the picture into this file instead of
                // returning it in the result intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                activity.startActivityForResult(takePictureIntent, 1);
                // The chooser closes only when the camera was launched; if no file could be made
                // it stays open.
                dialog.dismiss();
            }
        } else {
            ToastUtil.show(activity.getApplicationContext(), "没有可用相机,请检查设置");
        }
    }
}
