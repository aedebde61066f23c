/*
 * Volley success callback for load-more reply pages in CommentDetailActivity. It refreshes the
 * like and reply counts, then appends the returned replies after trimming any short last page that
 * is being fetched again. It updates hasMore and advances page only after a full page.
 */
package com.valmeto.mike.micourse.comment.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.comment.detail.CommentDetail;

final class DetailReplyResponseListener implements Response.Listener<CommentDetail> {
    private CommentDetailActivity activity;

    DetailReplyResponseListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(CommentDetail response) {
        CommentDetail detail = response;
        // This must run before addAll. Otherwise a re-fetched short page would add its replies a
        // second time.
        CommentDetailActivity.trimIncompletePage(activity);
        activity.likeCount = detail.likeCount;
        activity.commentCount = detail.commentCount;
        activity.liked = detail.liked;
        activity.likeCountView.setText("(" + activity.likeCount + ")");
        activity.commentCountView.setText("" + activity.commentCount);
        activity.items.addAll(detail.replies);
        CommentDetailActivity.updateHasMore(activity);
        activity.listAdapter.notifyDataSetChanged();
        activity.finishRefresh();
        // Example: page 1 returns 3 replies, so page stays 1. The next load-more trims those 3 and
        // fetches page 1 again with any newer replies.
        if (detail.replies.size() == 10) {
            activity.page++;
        }
    }
}
