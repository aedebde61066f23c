package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error path of a retry; it funnels into the same showNetworkError as the other paper-set errors.
 */
final class PaperSetRetryErrorListener implements Response.ErrorListener {
    private PaperSetDetailActivity activity;

    PaperSetRetryErrorListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The VolleyError is ignored.
        activity.showNetworkError();
    }
}
