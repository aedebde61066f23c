/*
 * Retries the coupon fetch after an error. It shows the progress bar in place of errorView and
 * repeats the request onCreateView chose for the fragment's couponType, using the listeners stored
 * there.
 */
package com.valmeto.mike.micourse.print.coupon.fragment;

import android.util.Log;
import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private CouponListFragment fragment;

    RetryClickListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.errorView.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        switch (fragment.couponType) {
            case 1:
                // addRedeemHeader adds its header only once, so retrying does not add a second
                // one.
                fragment.addRedeemHeader();
                fragment.couponApi.fetchValidCoupons(fragment.successListener, fragment.errorListener);
                break;

            case 2:
                fragment.couponApi.fetchHistoryCoupons(fragment.successListener, fragment.errorListener);
                break;

            default:
                Log.i("CouponListFragment", "coupon type error");
                break;
        }
    }
}
