/*
 * Success callback for RechargeActivity's fetchUnreadCount request. It shows the returned Integer
 * in the balance text and replaces the progress bar with the content view.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.view.View;

import com.android.volley.Response;

final class BalanceLoadListener implements Response.Listener {
    private RechargeActivity activity;

    BalanceLoadListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        Integer balance = (Integer) response;
        // Appending an empty string turns the Integer into text; passing the value alone would
        // select setText(int), which takes a resource id.
        activity.balanceText.setText(balance + "");

        activity.loadingBar.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
    }
}
