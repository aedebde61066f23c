package com.valmeto.mike.micourse.document.info.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views cached in the card row's tag by DocumentBriefCardAdapter.
 * Caches a thumbnail card's image view and three text views for reuse.
 */
final class ThumbViewHolder {
    ImageView thumb;
    TextView titleView;
    TextView subtitleView;
    TextView countView;
}
