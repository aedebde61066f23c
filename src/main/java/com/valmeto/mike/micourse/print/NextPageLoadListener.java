/*
 * Applies the response to a load-more request. It appends the page's items to the list, sets
 * noMoreData when the page came back empty, redraws and stops both gestures.
 */
package com.valmeto.mike.micourse.print;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.model.PrintItem;
import com.valmeto.mike.micourse.print.model.PrintItemPage;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.util.List;

final class NextPageLoadListener implements Response.Listener {

    private PrintListActivity activity;

    NextPageLoadListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        PrintItemPage p = (PrintItemPage) response;
        List<PrintItem> pageItems = p.items;
        // Appended rather than replaced, so earlier pages stay: for example, pages 0 and 1 with 10
        // items each leave 20 entries.
        activity.items.addAll(pageItems);
        if (pageItems.size() == 0) {
            activity.noMoreData = true;
        } else {
            activity.noMoreData = false;
        }
        activity.adapter.notifyDataSetChanged();

        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.listView.setRefreshTime(TimeUtil.getCurrentTime());

        if (activity.noMoreData) {
            activity.listView.setFooterState(3);
        }
    }
}
