/*
 * Slides the activity's indicator line under the tab of the newly selected ViewPager page. Only
 * onPageSelected does work. It builds a horizontal TranslateAnimation from the offset of
 * activity.currentPage to the offset of the new position, stores the new page, and runs the
 * animation for 300 ms.
 */
package com.valmeto.mike.micourse.message.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class MessageActivityPageListener implements ViewPager.OnPageChangeListener {

    private MessageActivity activity;

    MessageActivityPageListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float rate, int offset) {
    }

    @Override
    public final void onPageSelected(int position) {
        Animation animation = null;
        // Page offsets are 0, secondOffset and thirdOffset. For example, with a 900 px tab bar,
        // going from page 2 back to page 1 animates x from 600 to 300.
        switch (position) {
            case 0:
                if (activity.currentPage == 1) {
                    animation = new TranslateAnimation(activity.secondOffset, 0, 0, 0);
                } else if (activity.currentPage == 2) {
                    animation = new TranslateAnimation(activity.thirdOffset, 0, 0, 0);
                }
                break;
            case 1:
                if (activity.currentPage == 0) {
                    animation = new TranslateAnimation(0, activity.secondOffset, 0, 0);
                } else if (activity.currentPage == 2) {
                    animation = new TranslateAnimation(activity.thirdOffset, activity.secondOffset, 0, 0);
                }
                break;
            case 2:
                if (activity.currentPage == 0) {
                    animation = new TranslateAnimation(0, activity.thirdOffset, 0, 0);
                } else if (activity.currentPage == 1) {
                    animation = new TranslateAnimation(activity.secondOffset, activity.thirdOffset, 0, 0);
                }
                break;
        }
        activity.currentPage = position;

        // Fill-after keeps the indicator at the end position, because a view animation leaves the
        // view's layout unchanged.
        animation.setFillAfter(true);
        long duration = 300;
        animation.setDuration(duration);
        activity.indicator.startAnimation(animation);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
