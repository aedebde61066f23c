/*
 * Acts as the download listener for one row's action button, reading the row's UserSummary from
 * the button's tag. onProgress sets the button's total size from the item's updateTime and adds
 * the reported percent. onFinished stores the downloaded file's path in the item's nickname, sets
 * grade to 1, and gives the button an OpenFileClickListener for that path before resetting it.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeto.mike.micourse.user.UserSummary;
import com.valmeto.mike.micourse.util.download.DownloadListener;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.ProgressTextView;

final class DownloadHolder implements DownloadListener {
    public ImageView icon;
    public LinearLayout container;
    public ProgressTextView actionButton;
    public TextView title;
    public TextView subtitle;
    public TextView status;
    private DownloadAdapter host;

    DownloadHolder(DownloadAdapter host) {
        this.host = host;
    }

    @Override
    public final void onProgress(int percent) {
        UserSummary item = (UserSummary) actionButton.getTag();
        actionButton.setTotalSize((int) item.updateTime);
        actionButton.addProgress(percent);
    }

    @Override
    public final void onFinished() {
        UserSummary item = (UserSummary) actionButton.getTag();
        if (item != null) {
            // The path key is avatarUrl and school joined by a dot, e.g. notes and pdf give
            // getDownloadPath("notes.pdf").
            item.nickname = DownloadManager.getInstance(host.context)
                    .getDownloadPath(item.avatarUrl + "." + item.school);
            item.grade = 1;
            actionButton.setText("打开");
            actionButton.setOnClickListener(new OpenFileClickListener(host, item.nickname));
            actionButton.reset();
        }
    }
}
