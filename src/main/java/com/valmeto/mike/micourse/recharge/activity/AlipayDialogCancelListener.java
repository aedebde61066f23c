/*
 * Negative-button handler of the recharge-success dialog. It dismisses the dialog and keeps the
 * user on the Alipay recharge screen with no plan checked.
 */
package com.valmeto.mike.micourse.recharge.activity;

import android.view.View;

import com.valmeto.mike.micourse.recharge.plan.RechargePlan;
import com.valmeto.mike.micourse.widget.activity.ConfirmDialog;

final class AlipayDialogCancelListener implements View.OnClickListener {

    private AlipayRechargeActivity activity;
    private ConfirmDialog dialog;

    AlipayDialogCancelListener(AlipayRechargeActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        // Unchecks every plan and refreshes the grid so the check mark on the plan just paid for
        // disappears.
        for (RechargePlan product : activity.products) {
            product.setChecked(false);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
