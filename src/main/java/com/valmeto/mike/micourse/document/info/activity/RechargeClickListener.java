/*
 * Click handler that first dismisses the confirm dialog and then calls RechargeActivity.start,
 * passing the detail activity.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

import com.valmeto.mike.micourse.recharge.activity.RechargeActivity;
import com.valmeto.mike.micourse.widget.activity.ConfirmDialog;

final class RechargeClickListener implements View.OnClickListener {
    private DocDetailActivity activity;
    private ConfirmDialog dialog;

    RechargeClickListener(DocDetailActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        RechargeActivity.start(activity);
    }
}
