package com.valmeto.mike.micourse.comment.activity;

import android.view.View;

/**
 * Opens the input to reply to the comment itself.
 */
final class ReplyButtonClickListener implements View.OnClickListener {
    private CommentDetailActivity activity;

    ReplyButtonClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // -1: no reply row is selected, the reply goes to the comment.
        activity.selectedIndex = -1;
        CommentDetailActivity.showReplyInput(activity, "回复 " + activity.userName);
        CommentDetailActivity.showKeyboard(activity);
    }
}
