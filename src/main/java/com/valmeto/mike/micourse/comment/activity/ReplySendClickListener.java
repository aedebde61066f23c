package com.valmeto.mike.micourse.comment.activity;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * Sends the typed reply to the shown comment. On success the input closes and the detail is loaded
 * again from the first page; a refusal shows the server's message.
 */
final class ReplySendClickListener implements View.OnClickListener, Response.Listener<Response2> {
    private CommentDetailActivity activity;

    ReplySendClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String content = activity.inputEditText.getText().toString();
        if (content.trim().length() == 0) {
            ToastUtil.show(activity, "回复内容不能为空");
            return;
        }
        activity.sendButton.setClickable(false);
        activity.commentApi.replyComment(activity.commentId, content, activity.commentType,
                activity.category, this, new DetailErrorListener(activity));
    }

    @Override
    public final void onResponse(Response2 response) {
        if (response.success) {
            ToastUtil.show(activity, "回复成功");
            CommentDetailActivity.hideReplyInput(activity);
            activity.loadDetail();
        } else {
            activity.sendButton.setClickable(true);
            ToastUtil.show(activity, response.suffix);
        }
    }
}
