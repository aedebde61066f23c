package com.valmeto.mike.micourse.document.info.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a thumbnail card's image view and three text views for reuse.
 */
final class ThumbViewHolder {
    ImageView thumb;
    TextView titleView;
    TextView subtitleView;
    TextView countView;
}
