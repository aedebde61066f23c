package com.valmeto.mike.micourse.comment.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Opens the soft keyboard when the input is touched. The event is not consumed, so the input
 * still takes focus and places the cursor.
 */
final class CommentInputTouchListener implements View.OnTouchListener {
    private CommentsActivity activity;

    CommentInputTouchListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            CommentsActivity.showKeyboard(activity);
        }
        return false;
    }
}
