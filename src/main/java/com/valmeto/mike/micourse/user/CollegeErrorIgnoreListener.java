/*
 * Error callback for the college list request that drops every failure without any feedback.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CollegeErrorIgnoreListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
