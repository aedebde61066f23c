/*
 * A ScrollView with fading edges turned off. It intercepts a touch only when ScrollView's own
 * intercept test and a GestureDetector fed the same event both return true.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private GestureDetector gestureDetector;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new HorizontalScrollListener());
        this.setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Because && short-circuits, the detector only sees events for which super already
        // returned true, not every event of a gesture.
        return super.onInterceptTouchEvent(e) && gestureDetector
                .onTouchEvent(e);
    }


}
