/*
 * Connects the list's pull gestures to paging: pulling down restarts at page 0 through refresh,
 * and pulling up advances page and requests it.
 */
package com.valmeto.mike.micourse.print;

import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

final class PrintListRefreshListener implements XListViewListener {

    private PrintListActivity activity;

    PrintListRefreshListener(PrintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request. NextPageErrorListener steps it back, so from page 2 a
        // failed request returns it to 2 and the next pull asks for 3 again.
        activity.page += 1;
        activity.printService.getPrintItemPage(
                activity.page,
                new NextPageLoadListener(activity),
                new NextPageErrorListener(activity));
    }
}
