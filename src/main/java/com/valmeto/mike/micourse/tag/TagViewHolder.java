/*
 * Holds a tag row's name and follow-icon views between adapter binds.
 */
package com.valmeto.mike.micourse.tag;

import android.widget.ImageView;
import android.widget.TextView;

final class TagViewHolder {
    TextView nameView;
    ImageView iconView;
}
