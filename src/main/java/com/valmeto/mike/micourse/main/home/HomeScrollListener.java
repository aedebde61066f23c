/*
 * When the scroll view reports that it has reached its end, the fragment runs loadData again.
 */
package com.valmeto.mike.micourse.main.home;

import com.valmeto.mike.micourse.widget.scrollview.ScrollEndListener;

final class HomeScrollListener implements ScrollEndListener{
    private HomeFragment fragment;

    HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollEnd() {
        fragment.loadData();
    }

}
