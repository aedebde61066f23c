/*
 * Receives the completed-order list, hides the progress and retry views, then shows either the
 * empty message or the refreshed list.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.print.completedOrder.model.PrintOrder;

import java.util.List;

final class OrderListListener implements Response.Listener {

    private CompletedOrderActivity activity;

    OrderListListener(CompletedOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The raw listener type means this is an unchecked cast; the response must be a List of
        // PrintOrder.
        List<PrintOrder> orders = (List<PrintOrder>) response;
        activity.progressBar.setVisibility(View.GONE);
        activity.retryText.setVisibility(View.GONE);
        // On an empty result, earlier rows stay in orders and the list view's visibility is
        // unchanged; only the empty text is shown.
        if (orders.size() == 0) {
            activity.emptyText.setVisibility(View.VISIBLE);
        } else {
            activity.orders.clear();
            activity.orders.addAll(orders);
            activity.adapter.notifyDataSetChanged();
            activity.listView.setVisibility(View.VISIBLE);
        }
    }
}
