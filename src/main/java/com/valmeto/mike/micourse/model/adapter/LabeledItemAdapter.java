/*
 * Shows each LabeledItem's text in a row inflated from label_item. Recycled rows are reused, and
 * their TextView is cached in an ItemViewHolder stored as the view tag, so findViewById runs only
 * once per new row.
 */
package com.valmeto.mike.micourse.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.model.LabeledItem;

import java.util.List;

/**
 * 带标签的条目适配器
 */
public final class LabeledItemAdapter extends ArrayAdapter<LabeledItem> {

    private Context context;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LabeledItem item = getItem(position);
        // item view
        View view = convertView;
        ItemViewHolder itemViewHolder;
        // A null convertView means there is no row to reuse. A reused row must carry an
        // ItemViewHolder tag, which holds for rows created by this method.
        if (view == null) {
            view = View.inflate(context, R.layout.label_item, null);
            itemViewHolder = new ItemViewHolder();
            itemViewHolder.textView = (TextView) view.findViewById(R.id.text_view_label);
            view.setTag(itemViewHolder);

        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }

        // The text is set as given; a null text shows an empty row.
        itemViewHolder.textView.setText(item.text);
        return view;
    }

    public LabeledItemAdapter(Context context, List<LabeledItem> labeledItems) {
        super(context, android.R.layout.simple_list_item_1, labeledItems);
        this.context = context;
    }
}
