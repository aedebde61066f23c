/*
 * Copies the header content's measured height into XListView.headerHeight on the first global
 * layout, then unregisters itself so it runs once; XListView compares pulls against that height to
 * decide when a refresh is armed.
 */
package com.valmeto.mike.micourse.widget.refreshList;

import android.view.ViewTreeObserver;

final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private XListView listView;

    LayoutReadyListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onGlobalLayout() {
        listView.headerHeight = listView.headerContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
