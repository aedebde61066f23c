/*
 * Caches a group row's title view so that recycled group rows avoid another lookup.
 */
package com.valmeto.mike.micourse.user.userCollection.fragment;

import android.widget.TextView;

final class DocGroupViewHolder {
    public TextView titleView;
}
