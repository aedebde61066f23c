/*
 * Caches one message row's icon and three text views for MessageItemAdapter.
 */
package com.valmeto.mike.micourse.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    ImageView icon;
    TextView title;
    TextView content;
    TextView time;
}
