/*
 * Retry handler for the plan list. It hides the retry view, shows the progress bar and repeats the
 * plan fetch with the activity's stored listeners.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.view.View;

final class AlipayRetryClickListener implements View.OnClickListener {
    private AlipayRechargeActivity activity;

    AlipayRetryClickListener(AlipayRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.retryView.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.VISIBLE);

        activity.payProcessor.fetchRechargeRecords(activity.productsSuccessListener, activity.productsErrorListener);
    }
}
