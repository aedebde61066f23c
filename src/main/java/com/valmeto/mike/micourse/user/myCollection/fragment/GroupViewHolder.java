/*
 * Caches a group header's title view, stored as the row's tag.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.widget.TextView;

final class GroupViewHolder {
    public TextView titleView;
}
