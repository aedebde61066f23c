/*
 * Receives Volley errors for the registration code-check request and takes no action on them.
 */
package com.valmeto.mike.micourse.account.login.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RegisterVerifyCodeErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {

    }
}
