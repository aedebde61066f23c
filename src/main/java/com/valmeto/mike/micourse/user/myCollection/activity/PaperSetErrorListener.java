package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener that forwards every failure to the activity's showNetworkError.
 */
final class PaperSetErrorListener implements Response.ErrorListener {
    private PaperSetDetailActivity activity;

    PaperSetErrorListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The VolleyError is ignored, so all failures are handled the same way.
        activity.showNetworkError();
    }
}
