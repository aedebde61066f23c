/*
 * On a failed detail request, hides the spinner and order content and shows the retry text.
 * RetryDetailClickListener hides that text again and re-requests.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DetailErrorListener implements Response.ErrorListener {

    private CompletedOrderDetailActivity activity;

    DetailErrorListener(CompletedOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.GONE);
        activity.retryText.setVisibility(View.VISIBLE);
    }
}
