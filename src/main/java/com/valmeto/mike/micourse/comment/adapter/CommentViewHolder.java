/*
 * Holds the views of one comment row so CommentListAdapter can refill a recycled row without
 * looking them up.
 */
package com.valmeto.mike.micourse.comment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;

final class CommentViewHolder {
    ImageView avatarView;
    EmojiconTextView nameView;
    EmojiconTextView contentView;
    TextView replyCountView;
    TextView likeCountView;
}
