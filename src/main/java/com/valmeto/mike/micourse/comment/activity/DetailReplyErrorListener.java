/*
 * Volley error callback for the load-more reply request from onLoadMore. Any failure shows the
 * network-error toast, and page and items are left unchanged.
 */
package com.valmeto.mike.micourse.comment.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DetailReplyErrorListener implements Response.ErrorListener {
    private CommentDetailActivity activity;

    DetailReplyErrorListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CommentDetailActivity.showNetworkError(activity);
    }
}
