/*
 * Measures the activity's tab bar on the first pre-draw pass, and from that sets the indicator
 * width and the page offsets; later passes do nothing.
 */
package com.valmeto.mike.micourse.message.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class MessageActivityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private MessageActivity activity;

    MessageActivityPreDrawListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        if (!activity.widthMeasured) {
            // This is integer division: a 1080 px bar gives tabWidth 360 and offsets 360 and 720.
            activity.tabWidth = activity.tabBar.getMeasuredWidth() / 3;
            activity.widthMeasured = true;
            // setup indicator line
            ViewGroup.LayoutParams params = activity.indicator.getLayoutParams();
            params.width = activity.tabWidth;
            activity.indicator.setLayoutParams(params);
            activity.secondOffset = activity.tabWidth;
            activity.thirdOffset = activity.tabWidth * 2;
        }
        // Returning true lets each draw go ahead.
        return true;
    }
}
