/*
 * A ViewPager whose swiping can be switched off at runtime. While scrollable is false, both touch
 * hooks return false without calling ViewPager, so the pager neither takes touches away from its
 * children nor turns pages when dragged.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BaseViewPager extends ViewPager {

    /**
     * Starts true, so the pager behaves like a plain ViewPager until setScrollable(false) is
     * called.
     */
    private boolean scrollable = true;

    public BaseViewPager(Context context) {
        super(context);
    }
    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if (scrollable) {
            return super.onInterceptTouchEvent(arg0);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        if (scrollable) {
            return super.onTouchEvent(arg0);
        }
        return false;
    }

}
