/*
 * Holds one completed-order row's views, looked up once at inflation and stored as the row's tag
 * so recycled rows skip findViewById.
 */
package com.valmeto.mike.micourse.print.completedOrder.adapter;

import android.widget.Button;
import android.widget.TextView;

final class OrderViewHolder {

    TextView idText;
    TextView pipeText;
    TextView countText;
    TextView pageCountText;
    TextView sheetCountText;
    TextView paperText;
    TextView timeText;
    TextView stateText;
    Button detailButton;
}
