/*
 * Handles the coupon list for the current order. It hides the coupon spinner, picks a default
 * coupon and shows it, then makes the coupon text open the selection screen with the full list.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.coupon.Coupon;

import java.util.ArrayList;

final class CouponListListener implements Response.Listener {
    private UnFinishPrintOrderActivity activity;

    CouponListListener(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        ArrayList<Coupon> coupons = (ArrayList<Coupon>) o;
        activity.loadingBar.setVisibility(View.GONE);
        // Pick the largest discount; on a tie, the coupon with the shorter time span
        Coupon best = null;
        // Starting at the minimum means the first coupon always wins the first comparison; with an
        // empty list, best stays null and showCoupon shows the no-coupon text.
        int max = Integer.MIN_VALUE;
        long duration = Long.MAX_VALUE;
        for (Coupon c : coupons) {
            int discount = c.calculateDiscount(activity.summary.cost);
            if (discount > max) {
                max = discount;
                best = c;
                duration = c.endTime - c.startTime;
            } else if (discount == max) {
                // Example: A discounts 10 over 7 days and B discounts 10 over 3 days, so B
                // replaces A on the tie. A later C discounting 5 changes nothing.
                long time = c.endTime - c.startTime;
                if (time < duration) {
                    duration = time;
                    best = c;
                }
            }
        }
        activity.selectedCoupon = best;
        activity.showCoupon(activity.selectedCoupon);

        activity.couponText.setOnClickListener(new CouponSelectClickListener(activity, coupons));
    }
}
