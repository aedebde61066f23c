/*
 * Caches one file row's views at inflation and is stored as the row tag. SelectClickListener also
 * keeps a holder to change its check button drawable.
 */
package com.valmeto.mike.micourse.print.completedOrder.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class PrintFileViewHolder {

    ImageView thumbnail;
    ImageButton checkButton;
    View background;
    TextView nameText;
    TextView typeText;
    TextView settingText;
    TextView pagesText;
    TextView paramsText;
    TextView copiesText;

}
