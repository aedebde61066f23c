package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback that discards every failure and leaves the screen unchanged.
 */
final class EmptyErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // ignore
    }
}
