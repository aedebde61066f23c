/*
 * Error callback for the plan fetch. It hides the progress bar and shows the retry view so the
 * user can request the plans again.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ProductsErrorListener implements Response.ErrorListener {
    private AlipayRechargeActivity activity;

    ProductsErrorListener(AlipayRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.retryView.setVisibility(View.VISIBLE);
    }
}
