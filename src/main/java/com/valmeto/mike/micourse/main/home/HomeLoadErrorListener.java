/*
 * Volley error callback for a failed home load. Whatever the error, the fragment shows its network
 * error state, and the error details are ignored.
 */
package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HomeLoadErrorListener implements Response.ErrorListener {
    private HomeFragment fragment;

    HomeLoadErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        HomeFragment.showNetworkError(fragment);
    }
}
