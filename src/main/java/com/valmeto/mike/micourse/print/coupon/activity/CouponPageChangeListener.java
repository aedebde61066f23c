/*
 * Slides the tab underline of MyCouponActivity when the pager settles on a new page, working
 * through the activity's shared currentPage, tabOffset and indicator fields.
 */
package com.valmeto.mike.micourse.print.coupon.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class CouponPageChangeListener implements ViewPager.OnPageChangeListener {

    private MyCouponActivity activity;

    CouponPageChangeListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // The new position is compared with currentPage before that field is overwritten, which
        // picks the direction: going from 1 to 0 slides from tabOffset to 0, going from 0 to 1
        // slides from 0 to tabOffset.
        Animation animation = null;

        switch (position) {
            // 0 页
            case 0:
                // 来自第 1 页
                if (this.activity.currentPage == 1) {
                    // 下划线向左移动
                    animation = new TranslateAnimation(this.activity.tabOffset, 0, 0, 0);
                }
                break;

            // 1 页
            case 1:
                // 来自第 0 页
                if (this.activity.currentPage == 0) {
                    // 下划线向右移动
                    animation = new TranslateAnimation(0, this.activity.tabOffset, 0, 0);
                }
                break;

        }

        this.activity.currentPage = position;
        // Fill-after keeps the underline at its end position once the 300 ms run ends instead of
        // snapping back.
        animation.setFillAfter(true);
        animation.setDuration(300);
        this.activity.indicator.startAnimation(animation);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
