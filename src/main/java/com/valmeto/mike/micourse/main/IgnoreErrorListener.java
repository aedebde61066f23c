/*
 * Volley error listener with an empty handler, so a failed request is dropped without any notice.
 */
package com.valmeto.mike.micourse.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IgnoreErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
