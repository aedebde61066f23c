/*
 * Avatar click handler built by CommentListAdapter for one comment's user. It opens
 * UserInfoActivity with that id as the "USER_ID" extra, using the context the adapter was
 * constructed with.
 */
package com.valmeto.mike.micourse.comment.adapter;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.info.UserInfoActivity;

final class CommentUserClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private int userId;

    CommentUserClickListener(CommentListAdapter adapter, int userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("USER_ID", userId);
        intent.setClass(adapter.context, UserInfoActivity.class);
        adapter.getContext().startActivity(intent);
    }
}
