/*
 * Receives the cash price of the rice shortfall and stores it as riceAmount, then hides the price
 * spinner and refreshes the pay state so the amount and button update.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.view.View;

import com.android.volley.Response;

final class RiceCostListener implements Response.Listener {
    private PrintPayActivity activity;

    RiceCostListener(PrintPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        Double cash = (Double) o;
        activity.cashLoadingBar.setVisibility(View.GONE);
        activity.riceAmount = cash;
        activity.refreshPayState();
    }
}
