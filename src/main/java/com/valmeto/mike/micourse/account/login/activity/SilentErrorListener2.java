/*
 * Volley error listener whose callback does nothing, so a failure is dropped without any visible
 * effect.
 */
package com.valmeto.mike.micourse.account.login.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SilentErrorListener2 implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
