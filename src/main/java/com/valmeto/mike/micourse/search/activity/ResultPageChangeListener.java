/*
 * Keeps the tab radio buttons in step with pager swipes by checking the tab that matches the
 * selected page. Scroll callbacks are ignored.
 */
package com.valmeto.mike.micourse.search.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

final class ResultPageChangeListener implements ViewPager.OnPageChangeListener {
    private SearchResultActivity activity;

    ResultPageChangeListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(final int position) {
        // Page order is resources 0, paper collections 1, documents 2, doc collections 3, tags 4,
        // users 5. ResultTabCheckListener uses the same order in reverse, so both must change
        // together.
        switch (position) {
            case 0:
                activity.resourcesTab.setChecked(true);
                break;
            case 1:
                activity.paperCollectionTab.setChecked(true);
                break;
            case 2:
                activity.documentTab.setChecked(true);
                break;
            case 3:
                activity.docCollectionTab.setChecked(true);
                break;
            case 4:
                activity.tagTab.setChecked(true);
                break;
            case 5:
                activity.userTab.setChecked(true);
                break;
            // Any index outside 0 to 5 only logs and leaves the tabs unchanged.
            default:
                Log.e(activity.logTag, "switch error");
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
