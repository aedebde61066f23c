/*
 * Toggles one file's selection when its check button is tapped. It flips the OrderItem's printed
 * flag and the button drawable together without rebinding the list.
 */
package com.valmeto.mike.micourse.print.completedOrder.adapter;

import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.completedOrder.model.OrderItem;

final class SelectClickListener implements View.OnClickListener {

    private OrderItem item;
    private PrintFileViewHolder holder;

    SelectClickListener(OrderItem item, PrintFileViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // getView sets a new listener on each bind, so on a recycled row this item and holder are
        // the ones currently shown.
        if (item.isPrinted()) {
            holder.checkButton.setBackgroundResource(R.drawable.checkbox_outline_normal);
            item.setPrinted(false);
        } else {
            holder.checkButton.setBackgroundResource(R.drawable.checkbox_outline_selected);
            item.setPrinted(true);
        }
    }
}
