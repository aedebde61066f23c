/*
 * Caches a tag row's name and icon views, so recycled rows skip the findViewById lookups.
 */
package com.valmeto.mike.micourse.user.userConcern.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TagViewHolder
{
    TextView title;
    ImageView icon;
}
