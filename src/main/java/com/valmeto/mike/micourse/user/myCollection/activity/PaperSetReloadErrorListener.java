/*
 * Volley error listener that discards the VolleyError's details and calls showNetworkError on the
 * activity it was built with for every failure.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PaperSetReloadErrorListener implements Response.ErrorListener {
    private PaperSetDetailActivity activity;

    PaperSetReloadErrorListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError();
    }
}
