/*
 * Success callback for the plan fetch. It fills the activity's plan list and replaces the progress
 * bar with the content view.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.recharge.plan.RechargePlan;

import java.util.List;

final class ProductsLoadListener implements Response.Listener {
    private AlipayRechargeActivity activity;

    ProductsLoadListener(AlipayRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a List of RechargePlan. It is copied into the existing list, which
        // the adapter holds, and the list is cleared first so a retry does not duplicate plans.
        List<RechargePlan> products = (List<RechargePlan>) response;
        activity.products.clear();
        activity.products.addAll(products);
        activity.adapter.notifyDataSetChanged();

        activity.loadingBar.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
    }
}
