/*
 * Receives the cash price of the whole rice cost and stores it as the activity's cashAmount, then
 * hides the price spinner and re-runs refreshPayState so the label and pay button update.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.view.View;

import com.android.volley.Response;

final class CashCostListener implements Response.Listener {
    private PrintPayActivity activity;

    CashCostListener(PrintPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        Double cash = (Double) o;
        activity.cashLoadingBar.setVisibility(View.GONE);
        activity.cashAmount = cash;
        activity.refreshPayState();
    }
}
