/*
 * Retries the detail request for the same orderId, hiding retry and showing the spinner first. It
 * reuses the activity's stored listeners, so the success or error handler runs again as in
 * onCreate.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.view.View;

final class RetryDetailClickListener implements View.OnClickListener {

    private CompletedOrderDetailActivity activity;

    RetryDetailClickListener(CompletedOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.retryText.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.orderLoader.getOrderByPipeNo(
                activity.orderId,
                activity.detailSuccessListener,
                activity.detailErrorListener);
    }
}
