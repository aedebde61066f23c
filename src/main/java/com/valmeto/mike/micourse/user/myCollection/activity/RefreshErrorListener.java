/*
 * Reports a failed refresh of the paper set detail by asking the activity to show its network
 * error.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RefreshErrorListener implements Response.ErrorListener {
    private PaperSetDetailActivity activity;
    RefreshErrorListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.showNetworkError();
    }
}
