/*
 * Reports a failed request on the completed-order detail screen by showing a short toast with the
 * load_failed string; the error object itself is never inspected.
 */
package com.valmeto.mike.micourse.print.completedOrder.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;

final class CompletedOrderErrorListener implements Response.ErrorListener {
    private CompletedOrderDetailActivity activity;

    CompletedOrderErrorListener(CompletedOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(this.activity, this.activity.getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
    }
}
