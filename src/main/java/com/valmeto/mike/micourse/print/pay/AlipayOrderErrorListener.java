/*
 * Reports a failed Alipay-parameter request to the PayManager's current callback as a network
 * error.
 */
package com.valmeto.mike.micourse.print.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AlipayOrderErrorListener implements Response.ErrorListener {
    private PayManager manager;

    AlipayOrderErrorListener(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        manager.callback.onPayNetworkError(error);
    }
}
