/*
 * Slides MyConcernActivity's indicator when the pager settles on a new page, moving it between x 0
 * and indicatorOffset. It records the page in currentPage so the next move knows its starting
 * point.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    private MyConcernActivity activity;

    PageChangeListener(MyConcernActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        Animation translateAnimation = null;
        switch (i) {
            case 0:
                // Builds an animation only for a real move away from page 1, starting from the
                // offset position.
                if (activity.currentPage == 1) {
                    float fromX = activity.indicatorOffset;
                    float toX = 0;
                    float fromY = 0;
                    float toY = fromY;
                    translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
                }
                break;
            case 1:
                if (activity.currentPage == 0) {
                    float fromX = 0;
                    float toX = activity.indicatorOffset;
                    float fromY = 0;
                    float toY = fromY;

                    translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
                }
                break;
            default:
                break;
        }
        // Updated before animating, so the next selection compares against this page.
        activity.currentPage = i;
        // A view animation does not move the view's layout, so fill-after keeps the indicator
        // drawn at its end point; with an offset of 540 it stays 540 px to the right after page 1
        // is selected.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);
        activity.indicator.startAnimation(translateAnimation);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }
}
