/*
 * Reports a failed points or print request with a toast from a string resource and leaves the page
 * as it is. Nothing is shown while progressBar is still null.
 */
package com.valmeto.mike.micourse.document.info.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class DocumentToastErrorListener implements Response.ErrorListener {

    private DocDetailActivity hostActivity;

    DocumentToastErrorListener(DocDetailActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (hostActivity.progressBar != null) {
            ToastUtil.show(hostActivity, hostActivity.getString(2131165290));
        }
    }
}
