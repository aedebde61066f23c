/*
 * Leaves selection mode, undoing EditModeClickListener's visibility changes so rows show their
 * print details again. Item selection flags are left as they are.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.view.View;

final class ExitEditClickListener implements View.OnClickListener {

    private CompletedOrderDetailActivity activity;

    ExitEditClickListener(CompletedOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.doneBar.setVisibility(View.GONE);
        activity.selectBar.setVisibility(View.GONE);
        activity.editButton.setVisibility(View.VISIBLE);
        activity.bottomBar.setVisibility(View.VISIBLE);
        activity.adapter.showCheckboxes();
    }
}
