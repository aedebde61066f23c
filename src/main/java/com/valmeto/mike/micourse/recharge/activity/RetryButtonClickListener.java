package com.valmeto.mike.micourse.recharge.activity;

import android.view.View;

final class RetryButtonClickListener implements View.OnClickListener {

    private RechargeActivity activity;

    RetryButtonClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.retryButton.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.VISIBLE);
    }
}
