/*
 * Applies the response to the first-page request made by refresh. It shows the pickup code,
 * replaces the list contents with the page's items, records whether the page was empty, and ends
 * the loading bar and both pull gestures.
 */
package com.valmeto.mike.micourse.print;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.model.PrintItem;
import com.valmeto.mike.micourse.print.model.PrintItemPage;
import com.valmeto.mike.micourse.util.TimeUtil;

import java.util.List;

final class FirstPageLoadListener implements Response.Listener {

    private PrintListActivity activity;

    FirstPageLoadListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        PrintItemPage page = (PrintItemPage) response;
        activity.pickupCodeView.setText("我的提取码: " + page.code);

        List<PrintItem> pageItems = page.items;
        // Cleared and refilled in place, so the list object handed to the adapter in onCreate
        // stays the same object.
        activity.items.clear();
        activity.items.addAll(pageItems);

        // An empty first page sets noMoreData, which triggers the footer state below; any items
        // reset the flag to false.
        if (pageItems.size() == 0) {
            activity.noMoreData = true;
        } else {
            activity.noMoreData = false;
        }

        activity.adapter.notifyDataSetChanged();

        activity.listView.setVisibility(View.VISIBLE);
        activity.loadingBar.setVisibility(View.GONE);
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.listView.setRefreshTime(TimeUtil.getCurrentTime());
        if (activity.noMoreData) {
            activity.listView.setFooterState(3);
        }
    }
}
