/*
 * Keeps TagContentActivity's radio tabs in step with the pager by checking the document tab for
 * page 0 and the paper tab for page 1, and logging any other position. The scroll callbacks are
 * left empty.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;

final class TabPageListener implements OnPageChangeListener {
    private TagContentActivity activity;

    TabPageListener(TagContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Empty
    }

    @Override
    public final void onPageSelected(int position) {
        switch (position) {
            case 0:
                // Checking a tab fires TabCheckedListener, which sets the pager to this same page.
                activity.docTab.setChecked(true);
                break;
            case 1:
                activity.paperTab.setChecked(true);
                break;
            default:
                Log.e(TagContentActivity.TAG, "switch error");
                break;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Empty
    }

}
