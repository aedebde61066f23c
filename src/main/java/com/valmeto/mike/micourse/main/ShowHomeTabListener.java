/*
 * Jumps MainActivity's pager straight to page 0; the page-change listener then checks the home
 * tabs and sets the title.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;

final class ShowHomeTabListener implements View.OnClickListener {

    private MainActivity activity;

    ShowHomeTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.viewPager.setCurrentItem(0, false);
    }
}
