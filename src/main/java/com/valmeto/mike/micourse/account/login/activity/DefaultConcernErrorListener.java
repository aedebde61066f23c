/*
 * Volley error callback for a DefaultConcerActivity load. It forwards the failure to the
 * activity's static onLoadError, passing the activity it was built with.
 */
package com.valmeto.mike.micourse.account.login.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DefaultConcernErrorListener implements Response.ErrorListener {
    private DefaultConcerActivity activity;

    DefaultConcernErrorListener(DefaultConcerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        DefaultConcerActivity.onLoadError(activity);
    }
}
