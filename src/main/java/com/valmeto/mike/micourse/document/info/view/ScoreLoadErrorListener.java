/*
 * Shows a generic network error toast when loading the rating stats fails, provided the rate view
 * still has a context.
 */
package com.valmeto.mike.micourse.document.info.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class ScoreLoadErrorListener implements Response.ErrorListener {
    private DocumentRateView rateView;

    ScoreLoadErrorListener(DocumentRateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (rateView.context != null) {
            ToastUtil.show(rateView.context, R.string.common_network_error);
        }
    }
}
