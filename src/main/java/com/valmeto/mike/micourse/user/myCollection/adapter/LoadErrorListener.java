package com.valmeto.mike.micourse.user.myCollection.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for volley requests made in this adapter
 */
final class LoadErrorListener implements Response.ErrorListener {
    // ============== Instance Variable ============
    private PaperBriefAdapter fragment;

    LoadErrorListener(PaperBriefAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Every Volley error, whatever its cause, shows the same load error through
        // PaperBriefAdapter.
        PaperBriefAdapter.showNetworkError(this.fragment);
    }
}
