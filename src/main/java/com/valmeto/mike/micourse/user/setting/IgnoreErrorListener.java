/*
 * Volley error listener that drops the error, so a failed version check shows nothing.
 */
package com.valmeto.mike.micourse.user.setting;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IgnoreErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
