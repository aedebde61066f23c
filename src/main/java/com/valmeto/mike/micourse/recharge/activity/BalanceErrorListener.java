/*
 * Error callback for RechargeActivity's fetchUnreadCount request. It hides the progress bar and
 * shows the retry button, leaving the content view hidden or shown as it was.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BalanceErrorListener implements Response.ErrorListener {
    private RechargeActivity activity;

    BalanceErrorListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
