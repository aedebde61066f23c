package com.valmeto.mike.micourse.user.userConcern.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Sizes the indicator once, on the first pre-draw after the tab row has been measured.
 */
final class IndicatorLayoutListener implements ViewTreeObserver.OnPreDrawListener
{
    private UserConcernActivity activity;

    IndicatorLayoutListener(UserConcernActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw()
    {
        // Once the tab row is measured, size the indicator to half of it
        if (false == activity.indicatorSized)
        {
            // Each tab gets half the row. A 720 px row gives a 360 px indicator and a 360 px
            // offset for tab 1.
            activity.indicatorWidth = activity.tabLayout.getMeasuredWidth() / 2;
            activity.indicatorSized = true;
            ViewGroup.LayoutParams lp = activity.indicator.getLayoutParams();
            lp.width = activity.indicatorWidth;
            activity.indicator.setLayoutParams(lp);
            activity.indicatorOffset = activity.indicatorWidth;
            // A page restored before this pass (e.g. after a rotation) slid the indicator by a
            // zero offset, so it slides again now that the offset is known.
            if (activity.currentPage == 1) {
                activity.currentPage = 0;
                new TabPageChangeListener(activity).onPageSelected(1);
            }
        }
        // Returning true lets every draw proceed. After the first pass the listener does nothing.
        return true;
    }
}
