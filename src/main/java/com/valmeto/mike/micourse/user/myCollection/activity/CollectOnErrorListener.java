/*
 * Handles a failed request started from the collect toggle on the paper set screen by asking the
 * activity, reached through the toggle, to show its network error.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CollectOnErrorListener implements Response.ErrorListener {

    private CollectToggleListener toggle;
    CollectOnErrorListener(CollectToggleListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        toggle.activity.showNetworkError();
    }
}
