/*
 * Retry handler for RechargeActivity. It hides the retry button, shows the progress bar and sends
 * a new request through a fresh UserApiImpl with new load and error listeners.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.view.View;

import com.valmeto.mike.micourse.user.api.UserApiImpl;

final class RetryButtonClickListener implements View.OnClickListener {

    private RechargeActivity activity;

    RetryButtonClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.retryButton.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.VISIBLE);
        UserApiImpl.create(activity).fetchUnreadCount(new BalanceLoadListener(activity), new BalanceErrorListener(activity));
    }
}
