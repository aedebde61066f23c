/*
 * Shows a short load_failed toast on the redeem screen when the redeem request reports a Volley
 * error; the error details are not used.
 */
package com.valmeto.mike.micourse.print.coupon.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;

final class RedeemErrorListener implements Response.ErrorListener {
    private RedeemCouponActivity activity;

    RedeemErrorListener(RedeemCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
    }
}
