/*
 * Error callback for reload requests. Every failure leads to the same network error display on the
 * fragment, and the error is left unread.
 */
package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HomeReloadErrorListener implements Response.ErrorListener {
    private HomeFragment fragment;
    HomeReloadErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        HomeFragment.showNetworkError(fragment);
    }
}
