/*
 * Switches the ViewPager in MyConcernActivity to its first page, and PageChangeListener then
 * slides the indicator back.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {
    private MyConcernActivity activity;

    FirstTabClickListener(MyConcernActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(0);
    }
}
