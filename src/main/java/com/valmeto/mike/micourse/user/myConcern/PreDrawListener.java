/*
 * Sizes MyConcernActivity's indicator once the tab bar has a measured width, and sets the slide
 * distance to match.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private MyConcernActivity activity;

    PreDrawListener(MyConcernActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        // once the tab bar is measured, size the indicator to half of it
        if (!activity.indicatorInitialized) {
            activity.indicatorWidth = (activity.tabLayout.getMeasuredWidth()) / 2;
            // The listener is never removed, so this flag limits the work to the first pass; for
            // example, a 1080 px bar gives a width of 540 and an offset of 540.
            activity.indicatorInitialized = true;
            ViewGroup.LayoutParams indicatorParams = activity.indicator.getLayoutParams();
            indicatorParams.width = activity.indicatorWidth;
            activity.indicator.setLayoutParams(indicatorParams);

            activity.indicatorOffset = activity.indicatorWidth;
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
