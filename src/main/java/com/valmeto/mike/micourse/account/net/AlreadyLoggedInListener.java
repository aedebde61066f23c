/*
 * Success handler for the login POST sent without credentials; a 2xx reply only logs that the
 * session is already logged in.
 */
package com.valmeto.mike.micourse.account.net;

import android.util.Log;

import com.android.volley.Response;

final class AlreadyLoggedInListener implements Response.Listener<String> {

    @Override
    public void onResponse(String response) {
        Log.e("LoginNetServiceImpl", "already login!");
    }
}
