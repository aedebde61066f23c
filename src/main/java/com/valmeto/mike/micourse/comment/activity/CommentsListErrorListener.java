/*
 * Volley error callback for the comments page request from loadComments. Any failure shows the
 * activity's short network-error toast, and the list is left unchanged.
 */
package com.valmeto.mike.micourse.comment.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CommentsListErrorListener implements Response.ErrorListener {
    private CommentsActivity activity;

    CommentsListErrorListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CommentsActivity.showNetworkError(activity);
    }
}
