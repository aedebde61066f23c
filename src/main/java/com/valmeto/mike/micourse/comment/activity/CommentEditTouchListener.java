package com.valmeto.mike.micourse.comment.activity;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the emoji icon at the right end of the input switches between the emoji panel and
 * the soft keyboard. A touch anywhere else opens the keyboard. The event is not consumed.
 */
final class CommentEditTouchListener implements View.OnTouchListener {
    private CommentsActivity activity;

    CommentEditTouchListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        Drawable emojiIcon = activity.inputEditText.getCompoundDrawables()[2];
        boolean onIcon = emojiIcon != null && event.getX()
                >= v.getWidth() - v.getPaddingRight() - emojiIcon.getIntrinsicWidth();
        if (onIcon && !activity.emojiVisible) {
            CommentsActivity.showEmojiKeyboard(activity);
        } else {
            CommentsActivity.showKeyboard(activity);
        }
        return false;
    }
}
