/*
 * Fills the comment screen after a successful load. The fetched items replace the contents of the
 * list the adapter was built on, then the count label is updated and the spinner gives way to the
 * content.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.comment.model.CommentItem;

import java.util.List;

final class CommentsResponseListener implements Response.Listener<List<CommentItem>> {

    private DocumentCommentActivity hostActivity;

    CommentsResponseListener(DocumentCommentActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onResponse(List<CommentItem> response) {
        // Clear then addAll changes the shared list in place instead of swapping it, because the
        // adapter holds this same list; a reload after sending therefore replaces the items rather
        // than appending to them.
        hostActivity.comments.clear();
        hostActivity.comments.addAll(response);
        DocumentCommentActivity.updateCommentCount(hostActivity, hostActivity.comments.size());

        hostActivity.commentAdapter.notifyDataSetChanged();
        hostActivity.progressBar.setVisibility(View.GONE);
        hostActivity.contentView.setVisibility(View.VISIBLE);
    }
}
