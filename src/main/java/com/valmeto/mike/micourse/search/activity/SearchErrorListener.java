/*
 * Reports any failed suggestion request with a network-failure toast.
 */
package com.valmeto.mike.micourse.search.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class SearchErrorListener implements Response.ErrorListener {
    private SearchActivity activity;

    SearchErrorListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Uses the application context, so the toast outlives the activity if it finishes.
        ToastUtil.show(activity.getApplicationContext(), R.string.network_request_failed);
    }
}
