/*
 * Click handler for the gallery option of the avatar chooser: it asks for an app that can pick an
 * image from external media, reserves a .jpg path in the file cache as photoPath, and starts the
 * picker with request code 2, closing the chooser.
 */
package com.valmeto.mike.micourse.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.valmeto.mike.micourse.widget.ToastUtil;

import java.io.File;

final class GalleryPickClickListener implements View.OnClickListener {
    private UserActivity activity;
    private AlertDialog dialog;

    GalleryPickClickListener(UserActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Intent takePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        takePictureIntent.setType("image/*");
        // Ensure that there's an activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go

            String filename = activity.fileCache.generateFileName();
            File photoFile = activity.fileCache.getCacheFile(filename + ".jpg");

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Unlike the camera path, no output URI is passed, so the chosen image comes back
                // through the result intent while photoPath only names the reserved cache file.
                activity.photoPath = photoFile.getAbsolutePath();
                activity.startActivityForResult(takePictureIntent, 2);
                dialog.dismiss();
            }

        } else {
            ToastUtil.show(activity.getApplicationContext(), "没有可用相册,请检查设置");
        }
    }
}
