/*
 * Volley error listener with an empty body: any failure passed to it is dropped with no message
 * and no state change.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NoOpErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
