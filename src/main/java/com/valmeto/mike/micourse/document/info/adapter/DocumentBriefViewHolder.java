/*
 * Caches a brief document row's icon and three text views in the row tag for reuse.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class DocumentBriefViewHolder {
    ImageView iconView;
    TextView sizeView;
    TextView nameView;
    TextView titleView;
}
