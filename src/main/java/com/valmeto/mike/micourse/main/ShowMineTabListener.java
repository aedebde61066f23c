/*
 * Moves MainActivity's pager to page 3 instantly, and the page-change listener then selects the
 * "me" tab pair and title.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;

final class ShowMineTabListener implements View.OnClickListener {

    private MainActivity activity;

    ShowMineTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.viewPager.setCurrentItem(3, false);
    }
}
