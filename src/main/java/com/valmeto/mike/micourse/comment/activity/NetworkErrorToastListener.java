/*
 * Volley error callback created by a CommentSendClickListener. It reaches the CommentsActivity
 * through its owner and shows the short network-error toast.
 */
package com.valmeto.mike.micourse.comment.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NetworkErrorToastListener implements Response.ErrorListener {
    private CommentSendClickListener owner;

    NetworkErrorToastListener(CommentSendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CommentsActivity.showNetworkError(owner.activity);
    }
}
