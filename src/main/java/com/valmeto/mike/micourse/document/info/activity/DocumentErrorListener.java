/*
 * When the detail request fails, hides the spinner and the scrollable content and shows the error
 * text. The swap happens only when progressBar is bound, which onCreate does before sending the
 * request.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DocumentErrorListener implements Response.ErrorListener {

    private DocDetailActivity hostActivity;

    DocumentErrorListener(DocDetailActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (hostActivity.progressBar != null) {
            hostActivity.progressBar.setVisibility(View.GONE);
            hostActivity.scrollLayout.setVisibility(View.GONE);
            hostActivity.errorText.setVisibility(View.VISIBLE);
        }
    }
}
