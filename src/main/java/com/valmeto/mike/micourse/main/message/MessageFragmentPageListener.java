/*
 * Slides the fragment's indicator line under the tab of the newly selected ViewPager page. Only
 * onPageSelected does work. It builds a horizontal TranslateAnimation from the offset of
 * fragment.currentPage to the offset of the new position, records the new page, and runs the
 * animation for 300 ms.
 */
package com.valmeto.mike.micourse.main.message;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class MessageFragmentPageListener implements ViewPager.OnPageChangeListener {
    private MessageFragment fragment;

    MessageFragmentPageListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float rate, int offset) {
    }

    @Override
    public final void onPageSelected(int position) {
        Animation animation = null;
        // Page offsets are 0, secondOffset and thirdOffset. For example, with a 900 px tab bar,
        // moving from page 0 to page 2 animates x from 0 to 600.
        switch (position) {
            case 0:
                if (fragment.currentPage == 1) {
                    animation = new TranslateAnimation(fragment.secondOffset, 0, 0, 0);
                } else if (fragment.currentPage == 2) {
                    animation = new TranslateAnimation(fragment.thirdOffset, 0, 0, 0);
                }
                break;
            case 1:
                if (fragment.currentPage == 0) {
                    animation = new TranslateAnimation(0, fragment.secondOffset, 0, 0);
                } else if (fragment.currentPage == 2) {
                    animation = new TranslateAnimation(fragment.thirdOffset, fragment.secondOffset, 0, 0);
                }
                break;
            case 2:
                if (fragment.currentPage == 0) {
                    animation = new TranslateAnimation(0, fragment.thirdOffset, 0, 0);
                } else if (fragment.currentPage == 1) {
                    animation = new TranslateAnimation(fragment.secondOffset, fragment.thirdOffset, 0, 0);
                }
                break;
        }
        fragment.currentPage = position;

        // Fill-after holds the indicator at the end position, because a view animation does not
        // move the view's layout.
        animation.setFillAfter(true);
        long duration = 300;
        animation.setDuration(duration);
        fragment.indicator.startAnimation(animation);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
