/*
 * Reports a failed copy request through the paper set activity's network error display; the error
 * details are not used.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CopyErrorListener implements Response.ErrorListener {

    private PaperSetDetailActivity activity;
    CopyErrorListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.showNetworkError();
    }
}
