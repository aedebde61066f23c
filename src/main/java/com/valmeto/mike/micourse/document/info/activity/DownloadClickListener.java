/*
 * Confirm-button handler for downloading the current document. It closes the dialog, shows a
 * downloading toast, then passes the download address, a file name of name dot extension, and the
 * document size times 1024, truncated to a long, to the download manager with the activity as
 * listener. A size of 2.5 gives 2560. The download button is disabled afterwards.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.ToastUtil;
import com.valmeto.mike.micourse.widget.activity.ConfirmDialog;

/**
 * 当用户决定要下载时，点击确认后的事件监听器
 */
final class DownloadClickListener implements View.OnClickListener {
    private DocDetailActivity activity;
    private ConfirmDialog dialog;

    DownloadClickListener(DocDetailActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 收起对话框
        dialog.dismiss();
        // 提示下载
        ToastUtil.show(activity, R.string.toast_downloading);
        // 获取下载链接
        String id = "id=" + String.valueOf(activity.document.id);
        // For document id 42 the request address is the download address followed by ?id=42.
        String requestUrl = ApiUrls2.downloadUrl + "?" + id;
        // 发起下载请求，并且设置监听器
        DownloadManager
                .getInstance(activity.getApplicationContext())
                .download(requestUrl,
                        activity.document.name + "." + activity.document.ext,
                        (long) (activity.document.size * 1024), activity);
        // 禁用下载按钮
        activity.downloadButton.setEnabled(false);
    }
}
