/*
 * Opens CouponSelectActivity with the coupon list as a parcelable extra. The result comes back to
 * UnFinishPrintOrderActivity.onActivityResult under request code 2, which sets or clears the
 * selected coupon.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.print.coupon.activity.CouponSelectActivity;

import java.util.ArrayList;

final class CouponSelectClickListener implements View.OnClickListener {
    private UnFinishPrintOrderActivity activity;
    private ArrayList coupons;

    CouponSelectClickListener(UnFinishPrintOrderActivity activity, ArrayList coupons) {
        this.activity = activity;
        this.coupons = coupons;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, CouponSelectActivity.class);
        intent.putParcelableArrayListExtra("coupons", coupons);
        activity.startActivityForResult(intent, 2);
    }
}
