/*
 * Moves the coupon pager to page 0 when the first tab is clicked; the page listener then slides
 * the underline.
 */
package com.valmeto.mike.micourse.print.coupon.activity;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {

    private MyCouponActivity activity;

    FirstTabClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.viewPager.setCurrentItem(0);
    }
}
