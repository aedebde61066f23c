/*
 * Caches a child row's title, icon and menu button so recycled rows skip findViewById.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class ChildViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public ImageButton moreButton;
}
