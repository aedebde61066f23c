/*
 * Caches a paper row's image, title and summary views for reuse.
 */
package com.valmeto.mike.micourse.paper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PaperListViewHolder {
    ImageView image;
    TextView title;
    TextView summary;
}
