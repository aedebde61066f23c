/*
 * Keeps the comment send button's clickability in step with the input text. Only the final text
 * matters, so the before-change and on-change callbacks stay empty.
 */
package com.valmeto.mike.micourse.comment.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The send button is clickable only while the input holds more than blanks.
 */
final class CommentTextWatcher implements TextWatcher {
    private CommentsActivity activity;

    CommentTextWatcher(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // For example, "  " trims to empty and disables the button, while " a" enables it. Only
        // clickability changes here, not the enabled look.
        activity.sendButton.setClickable(s.toString().trim().length() > 0);
    }
}
