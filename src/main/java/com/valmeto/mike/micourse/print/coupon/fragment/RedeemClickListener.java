/*
 * Opens RedeemCouponActivity from the fragment's context when the redeem header is tapped.
 */
package com.valmeto.mike.micourse.print.coupon.fragment;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.print.coupon.activity.RedeemCouponActivity;

final class RedeemClickListener implements View.OnClickListener {
    private CouponListFragment fragment;

    RedeemClickListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // fragment.context is set in onCreateView, which has run before the header exists.
        Intent intent = new Intent(fragment.context, RedeemCouponActivity.class);
        fragment.context.startActivity(intent);
    }
}
