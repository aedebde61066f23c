package com.valmeto.mike.micourse.comment.activity;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * Likes the shown comment once. On success the like count goes up by one; a refusal shows the
 * server's message and a network error the usual toast.
 */
final class LikeClickListener implements View.OnClickListener, Response.Listener<Response2> {
    private CommentDetailActivity activity;

    LikeClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.liked) {
            ToastUtil.show(activity, "已经赞过了");
            return;
        }
        activity.commentApi.praiseComment(activity.commentId, activity.category, this,
                new DetailErrorListener(activity));
    }

    @Override
    public final void onResponse(Response2 response) {
        if (response.success) {
            activity.liked = true;
            activity.likeCount++;
            activity.likeCountView.setText("(" + activity.likeCount + ")");
        } else {
            ToastUtil.show(activity, response.suffix);
        }
    }
}
