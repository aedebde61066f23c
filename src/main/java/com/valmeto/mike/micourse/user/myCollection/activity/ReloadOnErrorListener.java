/*
 * Reports a failed reload of the paper set detail by asking the activity to show its network
 * error.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ReloadOnErrorListener implements Response.ErrorListener {
    private PaperSetDetailActivity activity;
    ReloadOnErrorListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.showNetworkError();
    }
}
