package com.valmeto.mike.micourse.account.login.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;

/**
 * Receives the result of UpdateDownloadTask on the service's thread: what 0 the apk is stored,
 * what 1 the download failed. Either way the notification tells the user and the service stops.
 */
final class UpdateHandler extends Handler {
    private UpdateService service;

    UpdateHandler(UpdateService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // A tap on the notification opens the installer for the downloaded apk, handed over
                // as a content URI of the app's FileProvider with read permission.
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                Uri apkUri = FileProvider.getUriForFile(service, service.getPackageName() + ".fileprovider", service.apkFile);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                service.contentPendingIntent = PendingIntent.getActivity(service, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
                service.notification = service.notificationBuilder.setContentIntent(service.contentPendingIntent)
                        .setContentTitle("米盒").setContentText("下载完成，点击安装").getNotification();
                service.notificationManager.notify(0, service.notification);
                service.stopSelf();
                break;
            case 1:
                service.notification = service.notificationBuilder.setContentIntent(service.contentPendingIntent)
                        .setContentTitle("米盒").setContentText("下载失败").getNotification();
                service.notificationManager.notify(0, service.notification);
                service.stopSelf();
                break;
            default:
                break;
        }
    }
}
