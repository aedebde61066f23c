/*
 * Error callback for download list requests; it discards each failure and shows nothing.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DownloadErrorIgnoreListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
