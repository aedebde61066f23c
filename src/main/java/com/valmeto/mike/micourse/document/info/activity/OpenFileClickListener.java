/*
 * Opens a downloaded file with whichever installed app handles the intent that
 * DownloadManager.buildOpenIntent builds for its path.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.io.FileNotFoundException;

final class OpenFileClickListener implements View.OnClickListener {
    private DocDetailActivity hostActivity;
    private String filePath;

    OpenFileClickListener(DocDetailActivity host, String path) {
        this.hostActivity = host;
        this.filePath = path;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent in = DownloadManager.buildOpenIntent(filePath);
            // A null intent and an intent no activity resolves both show the same toast, so the
            // user is told either way and startActivity is never called without a handler.
            if (in != null) {
                if (hostActivity.getPackageManager().resolveActivity(in, 0) != null) {
                    hostActivity.startActivity(in);
                } else {
                    ToastUtil.show(hostActivity, 2131165310);
                }
            } else {
                ToastUtil.show(hostActivity, 2131165310);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

}
