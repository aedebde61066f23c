package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The ViewHolder that holds the views inflated for a paper
 */
final class PaperViewHolder {
    /**
     * Cached views for one paper row; package code sets the fields directly.
     */
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    ImageButton moreButton;
}
