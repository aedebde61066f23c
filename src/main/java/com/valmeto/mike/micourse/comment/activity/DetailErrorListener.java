/*
 * Volley error callback for the page-0 detail request from loadDetail. Any failure shows the
 * activity's short network-error toast, and the header stays empty.
 */
package com.valmeto.mike.micourse.comment.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DetailErrorListener implements Response.ErrorListener {
    private CommentDetailActivity activity;

    DetailErrorListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CommentDetailActivity.showNetworkError(activity);
    }
}
