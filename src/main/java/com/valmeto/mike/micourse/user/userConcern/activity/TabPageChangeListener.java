/*
 * Slides the indicator view between the two tab positions when the ViewPager settles on a page,
 * and keeps the activity's currentPage field in step with it. The slide distance is the activity's
 * indicatorOffset, which is only set by the pre-draw sizing pass, so a selection before that pass
 * moves the indicator by zero pixels.
 */
package com.valmeto.mike.micourse.user.userConcern.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
    private UserConcernActivity activity;

    TabPageChangeListener(UserConcernActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public final void onPageSelected(int position)
    {
        // An animation is built only for a change from page 0 to 1 or from 1 to 0; for example,
        // going to page 1 from page 0 translates x from 0 to indicatorOffset.
        Animation animation = null;
        switch (position)
        {
            case 0:
                if (activity.currentPage == 1)
                {
                    animation = new TranslateAnimation(
                            activity.indicatorOffset, 0, 0, 0);
                }
                break;

            case 1:
                if (activity.currentPage == 0)
                {
                    animation = new TranslateAnimation(
                            0, activity.indicatorOffset, 0, 0);
                }
                break;
            default:
                break;
        }
        // The new page is recorded before the animation starts, so the next selection compares
        // against this page.
        activity.currentPage = position;
        // A TranslateAnimation does not move the view's layout position, so setFillAfter is what
        // keeps the indicator drawn at the end position.
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.indicator.startAnimation(animation);
    }
}
