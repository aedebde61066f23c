/*
 * Launches the QR capture screen for a result, with request code 2, but only after the camera
 * permission check passes.
 */
package com.valmeto.mike.micourse.main;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.dtr.zxing.activity.CaptureActivity;
import com.valmeto.mike.micourse.widget.CommonUtils;

final class OpenScannerListener implements View.OnClickListener {

    private MainActivity activity;

    OpenScannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // If the helper returns false, the click does nothing; the rationale text says the camera
        // is used to scan QR codes.
        if(CommonUtils.requestPermissionWithRationale(activity, Manifest.permission.CAMERA, "米盒需要访问你的相机来扫描二维码")) {
            Intent intent = new Intent(activity, CaptureActivity.class);
            activity.startActivityForResult(intent, 2);
        }
    }
}
