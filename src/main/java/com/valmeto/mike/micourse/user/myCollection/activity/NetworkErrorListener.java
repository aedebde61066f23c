/*
 * Shows a short network error toast on the resource set screen when a request fails; the resource
 * set activity uses it when creating a new set, and the error detail is ignored.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NetworkErrorListener implements Response.ErrorListener {

    private ResourceSetDetailActivity activity;
    NetworkErrorListener(ResourceSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "网络错误！", Toast.LENGTH_SHORT).show();
    }
}
