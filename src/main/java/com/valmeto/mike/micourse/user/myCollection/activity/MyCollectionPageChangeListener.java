/*
 * Slides the collection screen's tab indicator when the pager selects position 0 or 1. Only
 * onPageSelected does work: it compares the new position with the activity's currentItem, builds a
 * horizontal TranslateAnimation between 0 and indicatorOffset, and then records the new position.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class MyCollectionPageChangeListener implements ViewPager.OnPageChangeListener
{
    private MyCollectionActivity activity;

    MyCollectionPageChangeListener(MyCollectionActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position)
    {
        Animation animation = null;
        // From 1 to 0 the indicator moves from indicatorOffset back to 0, and from 0 to 1 it moves
        // the other way; for example, an offset of 200 slides it 200 pixels.
        switch (position)
        {
            case 0:
                switch (activity.currentItem)
                {
                    case 1:
                        animation = new TranslateAnimation(activity.indicatorOffset, 0F, 0F, 0F);
                }
            break;
            case 1:
                switch (activity.currentItem)
                {
                    case 0:
                        MyCollectionActivity.getDefaultTabIndex();
                        animation = new TranslateAnimation(0F, activity.indicatorOffset, 0F, 0F);
                }
            break;
        }
        // currentItem has to be updated here so the next selection knows which side the indicator
        // starts from.
        activity.currentItem = position;
        // setFillAfter keeps the indicator at its end position after the 300 ms animation rather
        // than snapping back.
        animation.setFillAfter(true);
        animation.setDuration(300L);
        activity.indicator.startAnimation(animation);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}
}
