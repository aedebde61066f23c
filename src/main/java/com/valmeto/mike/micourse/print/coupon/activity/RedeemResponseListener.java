/*
 * Turns a finished redeem request into a toast: success in the Response2 body means the coupon was
 * added, otherwise the code is reported as invalid.
 */
package com.valmeto.mike.micourse.print.coupon.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.util.Response2;

final class RedeemResponseListener implements Response.Listener {
    private RedeemCouponActivity activity;

    RedeemResponseListener(RedeemCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The raw listener receives Object, so this cast relies on ApiRequest delivering a
        // Response2.
        Response2 response2 = (Response2) response;
        if (response2.success) {
            Toast.makeText(activity, R.string.coupon_add_success, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.invalid_coupon, Toast.LENGTH_SHORT).show();
        }
    }
}
