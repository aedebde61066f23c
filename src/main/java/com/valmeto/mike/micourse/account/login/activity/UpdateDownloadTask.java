package com.valmeto.mike.micourse.account.login.activity;

import android.os.Message;

import com.valmeto.mike.micourse.account.login.store.DownloadConfig;

/**
 * Downloads the update file for UpdateService and reports the result
 * through the service's handler.
 *
 */
final class UpdateDownloadTask implements Runnable {
    private UpdateService service;
    private Message message;

    UpdateDownloadTask(UpdateService service) {
        this.service = service;
        message = service.handler.obtainMessage();
    }

    @Override
    public final void run() {
        // what 0 means success, sent when downloadFile returns a positive size; a size of zero or
        // less (downloadFile keeps its own errors) is reported as what 1.
        message.what = 0;
        try {
            if (!service.downloadDir.exists()) {
                service.downloadDir.mkdirs();
            }
            if (!service.apkFile.exists()) {
                service.apkFile.createNewFile();
            }
            long fileSize = service.downloadFile(DownloadConfig.downloadSuffix, service.apkFile);
            if (fileSize <= 0) {
                message.what = 1;
            }
            service.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, from creating the file or from the download, is reported as what 1 on
            // the same message.
            message.what = 1;
            service.handler.sendMessage(message);
        }
    }
}
