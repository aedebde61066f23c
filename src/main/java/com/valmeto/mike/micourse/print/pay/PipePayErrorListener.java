/*
 * Reports a failed refill request as a network error to the callback captured when the refill
 * started.
 */
package com.valmeto.mike.micourse.print.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PipePayErrorListener implements Response.ErrorListener {
    private PayErrorCallback callback;

    PipePayErrorListener(PayErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.callback.onPayNetworkError(error);
    }
}
