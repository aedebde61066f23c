/*
 * Caches a search row's label view in the row's tag for reuse.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.widget.TextView;

final class ViewHolder{
    public TextView label;
}
