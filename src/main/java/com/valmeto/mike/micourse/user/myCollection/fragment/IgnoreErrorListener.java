/*
 * Error listener for requests whose failure needs no feedback: onErrorResponse does nothing.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IgnoreErrorListener implements Response.ErrorListener {
    public void onErrorResponse(VolleyError error) {
        //忽略错误
    }
}
