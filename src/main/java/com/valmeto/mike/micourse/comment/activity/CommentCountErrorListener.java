/*
 * Volley error callback for the comment-count request from CommentsActivity.loadFirstPage. Any
 * failure shows the activity's short network-error toast, and the comments list is then not
 * requested.
 */
package com.valmeto.mike.micourse.comment.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CommentCountErrorListener implements Response.ErrorListener {
    private CommentsActivity activity;

    CommentCountErrorListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CommentsActivity.showNetworkError(activity);
    }
}
