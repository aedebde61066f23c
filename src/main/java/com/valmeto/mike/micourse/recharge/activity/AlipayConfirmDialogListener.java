/*
 * Positive-button handler of the recharge-success dialog.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.view.View;

import com.valmeto.mike.micourse.widget.activity.ConfirmDialog;

final class AlipayConfirmDialogListener implements View.OnClickListener {
    private AlipayRechargeActivity activity;
    private ConfirmDialog dialog;

    AlipayConfirmDialogListener(AlipayRechargeActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // RechargeActivity checks for result code 2 on request 1. It then sets 2 itself and
        // finishes, which passes the success up to its own caller.
        activity.setResult(2);
        activity.finish();
    }
}
