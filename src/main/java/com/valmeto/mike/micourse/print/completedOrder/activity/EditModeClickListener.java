/*
 * Enters selection mode on the detail screen. It swaps the edit button and bottom bar for the done
 * and select-all bars, and switches the adapter to show a check button on each row.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.view.View;

final class EditModeClickListener implements View.OnClickListener {

    private CompletedOrderDetailActivity activity;

    EditModeClickListener(CompletedOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.editButton.setVisibility(View.GONE);
        activity.bottomBar.setVisibility(View.GONE);
        activity.doneBar.setVisibility(View.VISIBLE);
        activity.selectBar.setVisibility(View.VISIBLE);
        activity.adapter.hideCheckboxes();
    }
}
