/*
 * Handles the server's reply to a rating submission, branching on the success flag of Response2
 * and showing a success or failure toast.
 */
package com.valmeto.mike.micourse.document.info.view;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class RateSubmitListener implements Response.Listener<Response2> {
    private DocumentRateView rateView;

    RateSubmitListener(DocumentRateView rateView) {
        this.rateView = rateView;
    }

    @Override
    public final void onResponse(Response2 response) {
        if (rateView.context != null) {
            if (response.success) {
                // On success the stats are fetched again with the shared score listeners. The bars
                // are redrawn, and if the refreshed stats carry the user's rating, the buttons are
                // disabled.
                rateView.rateRepository.fetchStats(rateView.docId, rateView.scoreLoadListener, rateView.scoreLoadErrorListener);
                ToastUtil.show(rateView.context, R.string.rate_success);
            } else {
                ToastUtil.show(rateView.context, R.string.rate_failed);
            }
        }
    }
}
