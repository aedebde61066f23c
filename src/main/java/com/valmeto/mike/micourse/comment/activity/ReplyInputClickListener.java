package com.valmeto.mike.micourse.comment.activity;

import android.view.View;

/**
 * A click on the input brings the soft keyboard back, closing the emoji panel.
 */
final class ReplyInputClickListener implements View.OnClickListener {
    private CommentDetailActivity activity;

    ReplyInputClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CommentDetailActivity.showKeyboard(activity);
    }
}
