/*
 * Before each draw, calls the activity's initIndicatorWidth until its measured flag is set;
 * returning true lets every draw go ahead.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.ViewTreeObserver;

final class MyCollectionPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    private MyCollectionActivity activity;

    MyCollectionPreDrawListener(MyCollectionActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final boolean onPreDraw()
    {
        if (!activity.measured)
        {
            activity.initIndicatorWidth();
        }
        return true;
    }
}
