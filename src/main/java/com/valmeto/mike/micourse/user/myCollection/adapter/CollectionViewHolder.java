package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The holder for a view displaying a collection
 */
final class CollectionViewHolder {
    /**
     * Package-private fields are assigned directly by the code that binds the view.
     */
    ImageView iconView;
    TextView titleView;
    TextView dateView;
    TextView authorView;
    ImageButton moreButton;
}
