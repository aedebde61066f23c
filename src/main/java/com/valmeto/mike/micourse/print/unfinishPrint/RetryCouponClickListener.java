/*
 * Click handler placed on the coupon text after a coupon load failure. It shows the progress bar
 * again and asks the activity to request coupons again.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.view.View;

final class RetryCouponClickListener implements View.OnClickListener {
    private CouponLoadErrorListener listener;

    RetryCouponClickListener(CouponLoadErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.activity.loadingBar.setVisibility(View.VISIBLE);
        listener.activity.requestCoupons();
    }
}
