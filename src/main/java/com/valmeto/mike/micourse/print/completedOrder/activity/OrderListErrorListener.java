/*
 * On a failed list request, hides the spinner, list and empty text and shows retry.
 * RetryClickListener then hides the retry text and reloads.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class OrderListErrorListener implements Response.ErrorListener {

    private CompletedOrderActivity activity;

    OrderListErrorListener(CompletedOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.setVisibility(View.GONE);
        activity.emptyText.setVisibility(View.GONE);
        activity.retryText.setVisibility(View.VISIBLE);
    }
}
