/*
 * Volley error listener for the paper-collection request: any failure shows the fragment's
 * network-error toast and does not advance the load counter.
 */
package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PaperCollectionErrorListener implements Response.ErrorListener {

    private HomeFragment fragment;

    PaperCollectionErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        HomeFragment.showNetworkError(fragment);
    }


}
