/*
 * Volley success callback for the comment-count request. It stores the count in
 * CommentsActivity.total and shows it in countView, and only then starts the request for the
 * current comments page.
 */
package com.valmeto.mike.micourse.comment.activity;

import com.android.volley.Response;

final class CommentCountResponseListener implements Response.Listener<Integer> {
    private CommentsActivity activity;

    CommentCountResponseListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Integer response) {
        Integer count = response;
        activity.total = count;
        // Prefixing an empty string makes the int into text, because setText with a bare int would
        // be read as a string resource id.
        activity.countView.setText("" + activity.total);
        CommentsActivity.loadComments(activity);
    }
}
