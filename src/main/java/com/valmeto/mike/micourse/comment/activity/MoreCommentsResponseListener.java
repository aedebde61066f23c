package com.valmeto.mike.micourse.comment.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.comment.list.Comment;

import java.util.List;

/**
 * Handles a further page of comments: it appends them to the list, updates the paging state and
 * ends the load-more animation.
 */
final class MoreCommentsResponseListener implements Response.Listener<List<Comment>> {
    private CommentsActivity activity;

    MoreCommentsResponseListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(List<Comment> response) {
        activity.items.addAll(response);
        activity.adapter.notifyDataSetChanged();
        // This must run before finishRefresh, which reads hasMore to set the footer.
        CommentsActivity.updateHasMore(activity);
        activity.page++;
        CommentsActivity.finishRefresh(activity);
    }
}
