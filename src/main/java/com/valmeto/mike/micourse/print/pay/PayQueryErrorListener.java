/*
 * Reports any failure of the bill-pay request as onPayParseError rather than as a network error.
 */
package com.valmeto.mike.micourse.print.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PayQueryErrorListener implements Response.ErrorListener {
    private PayManager manager;

    PayQueryErrorListener(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        manager.callback.onPayParseError();
    }
}
