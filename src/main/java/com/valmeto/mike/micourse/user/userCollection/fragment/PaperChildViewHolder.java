/*
 * Caches a paper child row's title and icon views so that recycled rows skip repeated lookups.
 */
package com.valmeto.mike.micourse.user.userCollection.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class PaperChildViewHolder {
    public TextView titleView;
    public ImageView iconView;
}
