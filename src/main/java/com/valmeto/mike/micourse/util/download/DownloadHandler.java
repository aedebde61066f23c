/*
 * Receives download events on the main looper and turns them into toasts, task-map removals and
 * notification refreshes on the shared DownloadManager. Negative what codes are status signals
 * from DownloadTask. Positive codes are the byte counts of single read chunks.
 */
package com.valmeto.mike.micourse.util.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valmeto.mike.micourse.widget.ToastUtil;

final class DownloadHandler extends Handler {
    private DownloadManager manager;

    public DownloadHandler(DownloadManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        switch (what) {
            // Completion and failure messages carry the url in their bundle. This lets the
            // finished task leave the map, so the refreshed notification counts one fewer
            // download.
            case -1:
                ToastUtil.show(manager.context, "下载完成");
                Bundle data = message.getData();
                if (data != null) {
                    String url = data.getString("url");
                    manager.tasks.remove(url);
                }
                manager.updateNotification();
                break;
            case -2:
                data = message.getData();

                ToastUtil.show(manager.context, "下载失败");
                if (data != null) {
                    String url = data.getString("url");
                    manager.tasks.remove(url);
                }
                manager.updateNotification();
                break;
            case -6:
                ToastUtil.show(manager.context, "需要登录");
                break;
            case -7:
                ToastUtil.show(manager.context, "下载次数超过限制");
                break;
            case -5:
                ToastUtil.show(manager.context, "下载所需的米粒数目不够");
                // does not reach the progress update
                break;
            default:
                // any other value is added to the progress as bytes read
                manager.currentSize += message.what;
                manager.updateNotification();
        }
    }
}
