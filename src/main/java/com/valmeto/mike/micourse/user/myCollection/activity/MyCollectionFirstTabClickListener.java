/*
 * Handles a click on the first tab header by switching the activity's ViewPager to page index 0;
 * the clicked view is ignored.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

final class MyCollectionFirstTabClickListener implements View.OnClickListener
{
    private MyCollectionActivity activity;

    MyCollectionFirstTabClickListener(MyCollectionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.viewPager.setCurrentItem(0);
    }
}
