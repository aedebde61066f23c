/*
 * Slides the tab indicator between the two tab positions when the pager selects a new page, and
 * records that page in the activity's shared currentPage field. The slide distance is
 * translateOffset, which WidthMeasureListener sets to half the tab row width.
 */
package com.valmeto.mike.micourse.user.userCollection.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    private UserCollectionActivity activity;

    TabPageChangeListener(UserCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public final void onPageSelected(int i) {

        Animation animation = null;
        switch (i) {
            case 0:
                if (activity.currentPage == 1) {
                    // Example: with translateOffset 540, moving from page 1 back to page 0
                    // animates the indicator from x 540 to x 0.
                    animation =  new TranslateAnimation(activity.translateOffset, 0, 0,
                            0);
                }
                break;
            case 1:
                if (activity.currentPage == 0) {
                    animation =  new TranslateAnimation(0, activity.translateOffset, 0,
                            0);
                }
                break;
        }
        // currentPage is updated before the next selection arrives, so that selection knows which
        // side to slide from.
        activity.currentPage = i;
        // Fill-after keeps the indicator at its end position once the 300 ms slide ends, instead
        // of snapping back.
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.indicatorView.startAnimation(animation);


    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }
}
