package com.valmeto.mike.micourse.comment.activity;

import android.view.View;

/**
 * The reply count beside the reply button does the same as the button: it opens the input to
 * reply to the comment itself.
 */
final class ReplyCountClickListener implements View.OnClickListener {
    private CommentDetailActivity activity;

    ReplyCountClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedIndex = -1;
        CommentDetailActivity.showReplyInput(activity, "回复 " + activity.userName);
        CommentDetailActivity.showKeyboard(activity);
    }
}
