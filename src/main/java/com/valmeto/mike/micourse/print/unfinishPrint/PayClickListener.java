/*
 * Starts payment from the pay screen and locks the button while it runs.
 */
package com.valmeto.mike.micourse.print.unfinishPrint;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
    private PrintPayActivity activity;

    PayClickListener(PrintPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Rice is used whenever its box is ticked, and the third flag is true only when rice is
        // ticked and cash is not. The activity receives the outcome callbacks.
        activity.payer.payBill(activity.summary.billId, activity.riceCheck.isChecked(), activity.riceCheck.isChecked() && !activity.cashCheck.isChecked(),
                activity.coupon, activity);
        // The failure callbacks in PrintPayActivity re-enable it.
        v.setEnabled(false);
    }
}
