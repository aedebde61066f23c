/*
 * When loading coupons fails, this hides the progress bar and turns the coupon text into a
 * tappable retry prompt.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CouponLoadErrorListener implements Response.ErrorListener {
    /**
     * Package-visible so RetryCouponClickListener can reach the activity through this listener.
     */
    final UnFinishPrintOrderActivity activity;

    CouponLoadErrorListener(UnFinishPrintOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.couponText.setText("网络错误，点击重新获取可用优惠券");
        // Each failure installs a new click handler on the same text, replacing the previous one.
        activity.couponText.setOnClickListener(new RetryCouponClickListener(this));
    }
}
