/*
 * Handles a version-check response. It stores the VersionInfo on AboutActivity and compares its
 * versionCode with the installed package's. It then either offers an upgrade dialog or shows a
 * toast that the app is current. Last, it serializes the info to the cache file AboutActivity
 * reads on creation, so the update record survives restarts.
 */
package com.valmeto.mike.micourse.user.setting;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.version.VersionInfo;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

final class UpdateResponseListener implements Response.Listener {
    final AboutCheckUpdateListener clickListener;

    UpdateResponseListener(AboutCheckUpdateListener listener) {
        clickListener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        VersionInfo info = (VersionInfo) response;
        // Stored before the comparison so that StartUpdateListener and ShowUpdateRecordListener
        // see the new info.
        clickListener.activity.updateInfo = info;

        //check version code
        int currentCode = 0;
        try {
            PackageManager packageManager = clickListener.activity.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(clickListener.activity.getPackageName(),0);
            currentCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (clickListener.activity.updateInfo.versionCode > currentCode) {
            AlertDialog.Builder builder = new AlertDialog.Builder(clickListener.activity);
            builder.setTitle("软件升级")
                    .setMessage("发现新版本" + ",建议立即更新使用.\r\n" + "版本号:"
                            + clickListener.activity.updateInfo.version + "\r\n" + "更新内容:\r\n"
                            + clickListener.activity.updateInfo.updateMessage)
                    .setPositiveButton("更新", new StartUpdateListener(this))
                    .setNegativeButton("取消", new DismissDialogListener());
            builder.create().show();
        } else {
            ToastUtil.show(clickListener.activity.getApplicationContext(), "已经是最新版");
        }

        Log.i("ABOUT","update info:" + clickListener.activity.updateInfo.updateMessage);

        //write info to file
        AboutActivity activity = clickListener.activity;
        // The write happens only when ensureCacheFile returns true; the file from findCacheFile is
        // then overwritten with the new object.
        if (activity.updateInfo != null && activity.infoFileStore.ensureCacheFile(activity.infoFileName)) {
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(activity.infoFileStore.findCacheFile(activity.infoFileName)));
                objectOutputStream.writeObject(activity.updateInfo);
                objectOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
