/*
 * Reports a failed rating submission as a toast, choosing between a login prompt and a generic
 * network error, and skips the toast when the view has no context.
 */
package com.valmeto.mike.micourse.document.info.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class RateSubmitErrorListener implements Response.ErrorListener {
    private DocumentRateView rateView;

    RateSubmitErrorListener(DocumentRateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (rateView.context != null) {
            // An error with no message, or one whose message contains "authentication", is treated
            // as not logged in. A null error falls through to the network message.
            boolean unauthen = error != null &&
                    (error.getMessage() == null
                            || (error.getMessage() != null && error.getMessage().contains("authentication")));
            if (unauthen) {
                ToastUtil.show(rateView.context, R.string.need_rate_login);
            } else {
                ToastUtil.show(rateView.context, R.string.common_network_error);
            }
        }
    }
}
