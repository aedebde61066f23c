package com.valmeto.mike.micourse.model.adapter;

import android.widget.TextView;

/**
 * 列表项视图Holder
 */
final class ItemViewHolder {

    /**
     * 显示文字内容
     */
    TextView textView;
}
