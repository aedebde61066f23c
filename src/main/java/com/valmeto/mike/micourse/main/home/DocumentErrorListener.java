/*
 * Volley error listener for the recent-document request: any failure shows the fragment's
 * network-error toast and does not advance the fragment's load counter.
 */
package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DocumentErrorListener implements Response.ErrorListener {

    private HomeFragment fragment;

    DocumentErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        HomeFragment.showNetworkError(fragment);
    }

}
