/*
 * Volley error listener with no body, so a request that fails through it changes nothing.
 */
package com.valmeto.mike.micourse.account.login.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SilentErrorListener3 implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
