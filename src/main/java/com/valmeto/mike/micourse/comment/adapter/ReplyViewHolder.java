/*
 * Holds the views of one reply row so ReplyListAdapter can refill a recycled row without looking
 * them up.
 */
package com.valmeto.mike.micourse.comment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;

final class ReplyViewHolder {
    ImageView avatarView;
    TextView nameView;
    TextView replyTitleView;
    TextView replyToView;
    TextView timeView;
    EmojiconTextView contentView;
}
