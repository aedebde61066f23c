package com.valmeto.mike.micourse.comment.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed load-more shows a toast and stops the footer animation. page is unchanged, so the next
 * attempt requests the same page.
 */
final class MoreCommentsErrorListener implements Response.ErrorListener {
    private CommentsActivity activity;

    MoreCommentsErrorListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CommentsActivity.showNetworkError(activity);
        activity.listView.stopLoadMore();
    }
}
