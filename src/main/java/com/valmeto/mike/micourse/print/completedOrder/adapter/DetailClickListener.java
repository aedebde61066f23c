/*
 * Opens the detail screen for the order in a completed-order row. It passes the order number as
 * the id that CompletedOrderDetailActivity loads, using the adapter's context to start the
 * activity.
 */
package com.valmeto.mike.micourse.print.completedOrder.adapter;

import android.view.View;

import com.valmeto.mike.micourse.print.completedOrder.activity.CompletedOrderDetailActivity;
import com.valmeto.mike.micourse.print.completedOrder.model.PrintOrder;

final class DetailClickListener implements View.OnClickListener {

    private CompletedOrderAdapter adapter;
    private PrintOrder item;

    DetailClickListener(CompletedOrderAdapter adapter, PrintOrder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CompletedOrderDetailActivity.start(adapter.context, item.getOrderNo());
    }
}
