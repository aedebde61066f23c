package com.valmeto.mike.micourse.user.myCollection.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * An error listener for volley requests relevant to this adapter
 */
final class RefreshErrorListener implements Response.ErrorListener {
    // ============== Instance Fields ==========
    private PaperBriefAdapter fragment;

    RefreshErrorListener(PaperBriefAdapter fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Shows the same load error as LoadErrorListener; the VolleyError itself is ignored.
        PaperBriefAdapter.showNetworkError(this.fragment);
    }
}
