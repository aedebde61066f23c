package com.valmeto.mike.micourse.comment.activity;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the emoji icon at the right end of the input switches between the emoji panel and
 * the soft keyboard. Other touches are left to the click listener. The event is not consumed.
 */
final class ReplyInputTouchListener implements View.OnTouchListener {
    private CommentDetailActivity activity;

    ReplyInputTouchListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        Drawable emojiIcon = activity.inputEditText.getCompoundDrawables()[2];
        if (emojiIcon != null && event.getX()
                >= v.getWidth() - v.getPaddingRight() - emojiIcon.getIntrinsicWidth()) {
            if (activity.emojiVisible) {
                CommentDetailActivity.showKeyboard(activity);
            } else {
                CommentDetailActivity.showEmojiKeyboard(activity);
            }
        }
        return false;
    }
}
