/*
 * Retries loading the completed-order list. It hides retry, shows progress and repeats the request
 * with the listeners stored in onCreate, so results reach the same handlers.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    private CompletedOrderActivity activity;

    RetryClickListener(CompletedOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.retryText.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.orderLoader.getSuccessOrders(activity.successListener, activity.errorListener);
    }
}
