/*
 * Caches the five child views of one comment row so CommentAdapter can skip the lookups when a row
 * is reused.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder {
    ImageView thumb;
    TextView titleView;
    TextView summaryView;
    TextView ratingView;
    TextView replyCountView;
}
