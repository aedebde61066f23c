/*
 * Toggles select-all on the detail screen: flips allSelected, updates the icon, sets every item's
 * printed flag to the new state and redraws the list.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.completedOrder.model.OrderItem;

final class SelectAllClickListener implements View.OnClickListener {

    private CompletedOrderDetailActivity activity;

    SelectAllClickListener(CompletedOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When everything is selected, a click clears all flags and resets the label to
        // select_all; otherwise it sets all flags.
        if (activity.allSelected) {
            activity.allSelected = false;
            activity.selectAllIcon.setBackgroundResource(R.drawable.checkbox_blue_outline_highlight);
            activity.selectAllText.setText(R.string.select_all);
            // Flags live on the shared OrderItem objects, so notifyDataSetChanged is needed for
            // rows to redraw their check buttons from them.
            for (OrderItem item : activity.printFiles) {
                item.setPrinted(false);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.allSelected = true;
            activity.selectAllIcon.setBackgroundResource(R.drawable.checkbox_blue_outline_blue);
            for (OrderItem item : activity.printFiles) {
                item.setPrinted(true);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
