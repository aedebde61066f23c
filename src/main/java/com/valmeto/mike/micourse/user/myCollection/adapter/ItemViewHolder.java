package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The holder for a view displaying an item
 */
final class ItemViewHolder {
    /**
     * Cached row views for CollectionListAdapter, kept in the row's tag.
     */
    ImageView iconView;
    TextView titleView;
    ImageButton moreButton;
}
