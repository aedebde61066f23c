/*
 * Measures a ViewPager whose pages are fragments so that its height follows their content instead
 * of filling the parent. It measures once to learn its width. It then adds the first child's
 * measured height, the current fragment's natural height and a 50 dp margin, and measures again
 * with that sum as an AT_MOST limit.
 */
package com.valmeto.mike.micourse.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CustomPager extends ViewPager {

    public CustomPager(Context context) {
        super(context);
    }

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass supplies getMeasuredWidth() and the first child's measured height, which
        // the second pass below builds on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        boolean wrapHeight = MeasureSpec.getMode(heightMeasureSpec) ==
                MeasureSpec.AT_MOST;
        View firstChild = getChildAt(0);
        int w = getMeasuredWidth();
        int h = firstChild.getMeasuredHeight();
        if (wrapHeight) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        }

        // instantiateItem is used to get the fragment of the current page, so the cast requires an
        // adapter whose items are support Fragments.
        Fragment currentFragment = (Fragment) getAdapter().instantiateItem(this, getCurrentItem());
        View fragmentView = currentFragment.getView();

        int childHeight = 0;
        if (fragmentView != null) {
            // A spec of 0 is UNSPECIFIED with size 0, so the view reports its own natural height.
            fragmentView.measure(0, 0);
            childHeight = fragmentView.getMeasuredHeight();
        }

        // Example: first child 200 px, fragment 300 px and 50 dp at density 2 give an AT_MOST
        // limit of 600 px, so the pager can end up smaller than that but not larger.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h + childHeight +
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()), MeasureSpec.AT_MOST));

    }

}
