/*
 * Holds one collection row's icon, title and more-button views, stored in the row's tag for reuse.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 收藏界面中，收藏夹列表项的ViewHolder
 */
final class CollectionViewHolder {
    ImageView iconView;
    TextView titleView;
    ImageButton moreButton;
}
