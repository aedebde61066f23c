/*
 * Holds the four child views of one document row; DocumentAdapter fills it once for each inflated
 * row.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class DocumentViewHolder {
    ImageView thumb;
    TextView titleView;
    TextView subtitleView;
    TextView descriptionView;
}
