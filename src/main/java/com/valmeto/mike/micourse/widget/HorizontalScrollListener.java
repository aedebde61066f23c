package com.valmeto.mike.micourse.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Reports whether a scroll moves more vertically than horizontally.
 */
final class HorizontalScrollListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2,
                                  float distanceX, float distanceY) {
        // distanceX and distanceY are deltas since the previous scroll event. Equal values,
        // including zero, give false.
        return Math.abs(distanceY) > Math.abs(distanceX);
    }

}
