/*
 * Error callback for refresh requests. Any Volley failure makes the fragment show its network
 * error, and the error object itself is never read.
 */
package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HomeRefreshErrorListener implements Response.ErrorListener {
    private HomeFragment fragment;

    HomeRefreshErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError arg0) {
        HomeFragment.showNetworkError(fragment);
    }
}
