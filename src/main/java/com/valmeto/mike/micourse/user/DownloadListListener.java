/*
 * Volley success callback for a page of the user's documents: it turns each DocumentBrief into a
 * UserSummary row, marks rows whose file is already downloaded, appends them to downloadItems and
 * refreshes the adapter. An empty page turns off pull-to-load-more. When selectAllBox is checked,
 * the whole list is then narrowed to downloaded rows, as DownloadFilterListener does on a check.
 */
package com.valmeto.mike.micourse.user;

import android.util.Log;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.util.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;

final class DownloadListListener implements Response.Listener {
    private MyDownloadActivity activity;

    DownloadListListener(MyDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        List<DocumentBrief> items = (List<DocumentBrief>) response;
        int size = items.size();
        if (size == 0) {
            activity.listView.setPullLoadEnable(false);
        } else {
            for (int i = 0; i < size; i++) {
                DocumentBrief li = items.get(i);
                UserSummary user = new UserSummary();
                // UserSummary fields carry document data here: avatarUrl holds the name, major the
                // detail, school the extension, gender the id and updateTime the size.
                user.avatarUrl = li.name;
                user.major = li.detail;
                user.school = li.ext;
                user.nickname = li.id + "";
                user.gender = li.id;
                user.updateTime = li.size;
                // A row counts as local when selectedPaths holds its name plus extension, for
                // example "notes" and "pdf" give "notes.pdf"; nickname then becomes the path
                // DownloadManager reports for that file name.
                if (activity.selectedPaths.contains(li.name + "." + li.ext)) {
                    Log.i("DOWNLOAD", "local: " + li.name);
                    user.grade = 1;
                    // localUrl
                    user.nickname = DownloadManager.getInstance(activity.getApplicationContext()
                    ).getDownloadPath(user.avatarUrl + "." + user.school);

                } else {
                    user.grade = 2;
                }
                activity.downloadItems.add(user);
            }

            if (activity.selectAllBox.isChecked()) {
                int len = activity.downloadItems.size();
                List<UserSummary> updateList = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    if (activity.downloadItems.get(i).grade == 1) {
                        updateList.add(activity.downloadItems.get(i));
                    }
                }
                activity.downloadItems.clear();
                activity.downloadItems.addAll(updateList);
            }
            activity.adapter.notifyDataSetChanged();
        }

    }
}
