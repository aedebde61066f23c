/*
 * Switches the ViewPager in MyConcernActivity to its second page, after which PageChangeListener
 * slides the indicator across by indicatorOffset.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {
    private MyConcernActivity activity;

    SecondTabClickListener(MyConcernActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(1);
    }
}
