/*
 * Caches the four text views of a collection row that change per item.
 */
package com.valmeto.mike.micourse.paperCollection.adapter;

import android.widget.TextView;

final class PaperCollectionViewHolder {
    TextView name;
    TextView paperCount;
    TextView description;
    TextView collectCount;
}
