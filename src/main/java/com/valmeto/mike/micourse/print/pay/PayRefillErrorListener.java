/*
 * Reports a failed refill-recharge check as a payment failure through the manager's callback.
 */
package com.valmeto.mike.micourse.print.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PayRefillErrorListener implements Response.ErrorListener {
    private PayManager manager;

    PayRefillErrorListener(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        manager.callback.onPayFailed();
    }
}
