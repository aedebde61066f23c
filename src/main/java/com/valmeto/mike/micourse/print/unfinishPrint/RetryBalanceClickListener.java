/*
 * PrintPayActivity.onErrorResponse installs this on the pay button. A click fetches the rice
 * balance again, and a success re-runs the normal pay-state refresh.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.view.View;

final class RetryBalanceClickListener implements View.OnClickListener {
    private PrintPayActivity activity;

    RetryBalanceClickListener(PrintPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.requestBalance();
    }
}
