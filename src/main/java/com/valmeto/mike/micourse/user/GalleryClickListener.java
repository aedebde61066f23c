/*
 * Opens an image picker under request code 2 and dismisses the photo picker dialog once the picker
 * is launched. If no app can pick images, a toast is shown instead.
 */
package com.valmeto.mike.micourse.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.valmeto.mike.micourse.widget.ToastUtil;

import java.io.File;

final class GalleryClickListener implements View.OnClickListener {
    private UserEditActivity activity;
    private AlertDialog dialog;

    GalleryClickListener(UserEditActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            String fileName = activity.fileCache.generateFileName();
            File cropFile = activity.fileCache.getCacheFile(fileName + ".jpg");
            // A null cache file stops the picker from launching and leaves the dialog open.
            if (cropFile != null) {
                // The request-code-2 branch of onActivityResult replaces photoPath with the picked
                // image's own file path before decoding and uploading.
                activity.photoPath = cropFile.getAbsolutePath();
                activity.startActivityForResult(intent, 2);
                dialog.dismiss();
            }

        } else {
            ToastUtil
                    .show(activity.getApplicationContext(),
                            "没有可用相册,请检查设置");
        }
    }
}
