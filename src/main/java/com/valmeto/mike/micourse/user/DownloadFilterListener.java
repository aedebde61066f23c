/*
 * Checkbox handler on the downloads screen: checking it filters downloadItems in place down to
 * entries with grade 1, and unchecking it resets the page index, empties the list and loads
 * downloads again.
 */
package com.valmeto.mike.micourse.user;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

final class DownloadFilterListener implements CompoundButton.OnCheckedChangeListener {
    private MyDownloadActivity activity;

    DownloadFilterListener(MyDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton p1, boolean checked) {
        if (checked) {
            int size = activity.downloadItems.size();
            List<UserSummary> updateList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Grade 1 marks entries DownloadListListener found among the local files; grade 2
                // entries are dropped.
                if (activity.downloadItems.get(i).grade == 1) {
                    updateList.add(activity.downloadItems.get(i));
                }
            }
            activity.downloadItems.clear();
            activity.downloadItems.addAll(updateList);
            activity.adapter.notifyDataSetChanged();
        } else {
            MyDownloadActivity.resetPageIndex(activity);
            // The list is emptied before loadDownloads so the fresh entries replace the filtered
            // ones instead of joining them.
            activity.downloadItems.clear();
            activity.loadDownloads(activity.pageIndex);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
