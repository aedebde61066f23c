package com.valmeto.mike.micourse.comment.activity;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * Posts the typed text as a comment on the activity's type and id. On success the input closes
 * and the list starts again from the first page; a refusal shows the server's message.
 */
final class CommentSendClickListener implements View.OnClickListener, Response.Listener<Response2> {
    CommentsActivity activity;

    CommentSendClickListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String content = activity.inputEditText.getText().toString();
        if (content.trim().length() == 0) {
            ToastUtil.show(activity, "评论内容不能为空");
            return;
        }
        activity.sendButton.setClickable(false);
        activity.commentApi.postComment(activity.type, activity.id, content, this,
                new NetworkErrorToastListener(this));
    }

    @Override
    public final void onResponse(Response2 response) {
        if (response.success) {
            ToastUtil.show(activity, "评论成功");
            CommentsActivity.hideInput(activity);
            activity.loadFirstPage();
        } else {
            activity.sendButton.setClickable(true);
            ToastUtil.show(activity, response.suffix);
        }
    }
}
