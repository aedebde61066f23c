/*
 * Opens the downloaded copy of the current document. The file name is rebuilt as name dot
 * extension, the download manager maps it to a local path and builds an open intent from it, and
 * the intent is started only when it is non-null and some app resolves it.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.io.FileNotFoundException;

/**
 * 点击打开文件事件监听器
 */
final class OpenFileClickListener2 implements View.OnClickListener {
    private DocDetailActivity activity;

    OpenFileClickListener2(DocDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            String name = activity.document.name;
            String ext = activity.document.ext;
            // Same name form as the one given to the download manager when the download starts,
            // for example notes.pdf.
            String fileName = name + "." + ext;
            // If this throws FileNotFoundException, the catch below only prints the stack trace,
            // with no toast and no activity started.
            String path = DownloadManager.getInstance(activity.getApplicationContext())
                    .getDownloadPath(fileName);
            Intent intent = DownloadManager.buildOpenIntent(path);

            // A null intent, or one that no app handles, gives the cannot-open-type toast instead of
            // starting anything.
            if (intent != null && intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);

            } else {
                ToastUtil.show(activity, R.string.cannot_find_for_open_type);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
