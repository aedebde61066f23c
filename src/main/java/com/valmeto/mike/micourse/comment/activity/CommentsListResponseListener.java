/*
 * Volley success callback for the comments page request from loadComments. It hides the loading
 * bar, shows the list, replaces its contents, updates paging state, advances page and stops the
 * refresh indicators.
 */
package com.valmeto.mike.micourse.comment.activity;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.comment.list.Comment;

import java.util.List;

final class CommentsListResponseListener implements Response.Listener<List<Comment>> {
    private CommentsActivity activity;

    CommentsListResponseListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(List<Comment> response) {
        List<Comment> list = response;
        activity.loadingBar.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
        // Clearing first means a refresh replaces the earlier pages instead of appending to them.
        activity.items.clear();
        activity.items.addAll(list);
        activity.adapter.notifyDataSetChanged();
        CommentsActivity.updateHasMore(activity);
        // page advances by one on every success, whatever the page size, so the next load-more
        // asks for the page after this one.
        activity.page++;

        //reset refresh state
        CommentsActivity.finishRefresh(activity);
    }
}
