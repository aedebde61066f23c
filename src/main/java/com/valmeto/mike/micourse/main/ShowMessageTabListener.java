/*
 * Jumps the pager to page 2 without animation, which makes MainPageChangeListener check the
 * message tabs and hide the message dot.
 */
package com.valmeto.mike.micourse.main;

import android.view.View;

final class ShowMessageTabListener implements View.OnClickListener {

    private MainActivity activity;

    ShowMessageTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.viewPager.setCurrentItem(2, false);
    }
}
