/*
 * Reports a failed load of the paper set detail by asking the activity to show its network error;
 * no other state is touched.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoadErrorListener implements Response.ErrorListener {

    private PaperSetDetailActivity activity;
    LoadErrorListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.showNetworkError();
    }
}
