/*
 * Measures the fragment's tab bar on the first pre-draw pass, and from that sets the indicator
 * width and the page offsets; later passes do nothing.
 */
package com.valmeto.mike.micourse.main.message;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class MessageFragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private MessageFragment fragment;

    MessageFragmentPreDrawListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        if (!fragment.widthMeasured) {
            // This is integer division: a 1080 px bar gives tabWidth 360 and offsets 360 and 720.
            fragment.tabWidth = fragment.tabBar.getMeasuredWidth() / 3;
            fragment.widthMeasured = true;
            // setup indicator line
            ViewGroup.LayoutParams params = fragment.indicator.getLayoutParams();
            params.width = fragment.tabWidth;
            fragment.indicator.setLayoutParams(params);
            fragment.secondOffset = fragment.tabWidth;
            fragment.thirdOffset = fragment.tabWidth * 2;
        }
        // Returning true lets each draw go ahead.
        return true;
    }
}
