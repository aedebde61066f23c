/*
 * Caches one row's child views so a recycled row skips findViewById lookups.
 */
package com.valmeto.mike.micourse.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    ImageView cover;
    TextView authorView;
    TextView tagView;
    TextView typeView;
    TextView titleView;
}
