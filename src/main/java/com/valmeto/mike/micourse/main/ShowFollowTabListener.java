/*
 * Switches MainActivity's pager to page 1 without smooth scrolling; MainPageChangeListener then
 * updates the tabs and the title.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;

final class ShowFollowTabListener implements View.OnClickListener{

    private MainActivity activity;

    ShowFollowTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.viewPager.setCurrentItem(1, false);
    }
}
