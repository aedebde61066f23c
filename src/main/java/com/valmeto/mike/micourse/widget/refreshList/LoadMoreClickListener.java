/*
 * Lets a tap on the XListView footer start a load-more by calling startLoadMore, the same path a
 * long enough pull-up takes.
 */
package com.valmeto.mike.micourse.widget.refreshList;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
    private XListView listView;

    LoadMoreClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View v) {
        listView.startLoadMore();
    }
}
