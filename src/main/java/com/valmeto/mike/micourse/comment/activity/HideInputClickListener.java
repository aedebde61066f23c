/*
 * Click handler for the reply input bar area that closes the reply input through
 * CommentDetailActivity.hideReplyInput.
 */
package com.valmeto.mike.micourse.comment.activity;

import android.view.View;

final class HideInputClickListener implements View.OnClickListener {
    private CommentDetailActivity activity;

    HideInputClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CommentDetailActivity.hideReplyInput(activity);
    }
}
