package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.print.coupon.activity.MyCouponActivity;

/**
 * Opens the coupon screen from the tapped view's own context, keeping no state, so one instance
 * can serve any number of views.
 */
final class OpenMyCouponListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, MyCouponActivity.class);
        v.getContext().startActivity(intent);
    }
}
