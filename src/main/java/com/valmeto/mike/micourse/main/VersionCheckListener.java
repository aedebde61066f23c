/*
 * Compares the server's version info with this app's installed versionCode. When the server's code
 * is higher, it shows an update dialog wired to UpdateDialogListener and DismissDialogListener.
 * UpdateDialogListener reads activity from here, which is why that field is package-visible.
 */
package com.valmeto.mike.micourse.main;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.version.VersionInfo;

final class VersionCheckListener implements Response.Listener {

    final MainActivity activity;

    VersionCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        VersionInfo info = (VersionInfo) response;
        int localVersion;

        PackageManager packageManager = activity.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            localVersion = packageInfo.versionCode;

            Log.i("VERSION CHECK", "LOCAL VERSION : " + localVersion);
            // Only a strictly higher server code prompts: local 12 against server 13 shows the
            // dialog, while 13 against 13, or 14 against 13, does nothing.
            if (localVersion < info.versionCode) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("软件升级")
                        .setMessage("发现新版本,建议立即更新使用.\r\n版本号:" + info.version + "\r\n更新内容:\r\n" + info.updateMessage)
                        .setPositiveButton("更新", new UpdateDialogListener(this, info))
                        .setNegativeButton("取消", new DismissDialogListener());
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
