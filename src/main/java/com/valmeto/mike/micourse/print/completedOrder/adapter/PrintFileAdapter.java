/*
 * Renders a completed order's files, each with a name, type, icon, print settings and a check
 * button, recycling rows through PrintFileViewHolder. A single editMode flag, switched by
 * hideCheckboxes and showCheckboxes from the activity's edit-mode listeners, decides on each
 * redraw whether rows show the settings lines or the check button. Selection is kept in each
 * OrderItem's printed flag. SelectClickListener or the activity's select-all flips that flag, and
 * getView reads it to pick the check drawable.
 */
package com.valmeto.mike.micourse.print.completedOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.completedOrder.model.OrderItem;
import com.valmeto.mike.micourse.util.FileIconResolver;

import java.util.List;

public final class PrintFileAdapter extends ArrayAdapter<OrderItem> {

    private Context context;
    // true: print details are shown and the check buttons hidden; false: the reverse
    private boolean editMode = true;

    public PrintFileAdapter(Context context, List<OrderItem> objects) {
        super(context, android.R.layout.simple_list_item_1, objects);
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PrintFileViewHolder holder;
        // With no recycled row, this inflates one and finds each view once, storing the holder as
        // the tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_printed_order, parent, false);
            holder = new PrintFileViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.checkButton = (ImageButton) convertView.findViewById(R.id.check_button);
            holder.background = convertView.findViewById(R.id.background_transparent);
            holder.nameText = (TextView) convertView.findViewById(R.id.file_name);
            holder.typeText = (TextView) convertView.findViewById(R.id.file_type);
            holder.settingText = (TextView) convertView.findViewById(R.id.print_setting);
            holder.pagesText = (TextView) convertView.findViewById(R.id.pages);
            holder.paramsText = (TextView) convertView.findViewById(R.id.params);
            holder.copiesText = (TextView) convertView.findViewById(R.id.copies);
            convertView.setTag(holder);
        } else {
            holder = (PrintFileViewHolder) convertView.getTag();
        }
        OrderItem item = getItem(position);
        holder.nameText.setText(item.getName());
        // getPaperType serves both as this type label and as the extension that FileIconResolver
        // uses for the thumbnail below.
        holder.typeText.setText(item.getPaperType() + "文件");
        holder.settingText.setText("缩印：" + item.getCopies() + " 页/张");
        // For example, sides 10, binding 5 and paper size 2 give "10页(5张) * 2份".
        holder.pagesText.setText(item.getSides() + "页(" + item.getBinding() + "张) * " + item.getPaperSize() + "份");
        holder.paramsText.setText(context.getString(R.string.printed_options) + item.getQuality());
        holder.copiesText.setText(context.getString(R.string.printed_copies) + item.getPriceUnit());

        holder.thumbnail.setImageResource(FileIconResolver.iconForExtension(item.getPaperType()));
        // The drawable is set from the item flag on every bind because a recycled row may still
        // show the previous item's state.
        if (item.isPrinted()) {
            holder.checkButton.setBackgroundResource(R.drawable.checkbox_outline_selected);
        } else {
            holder.checkButton.setBackgroundResource(R.drawable.checkbox_outline_normal);
        }
        // A new listener on each bind pairs the button with this row's item and holder; it updates
        // the drawable directly without a redraw.
        holder.checkButton.setOnClickListener(new SelectClickListener(item, holder));
        // Both branches set every toggled view explicitly, since recycled rows keep whatever
        // visibility they last had.
        if (editMode) {
            holder.settingText.setVisibility(View.VISIBLE);
            holder.pagesText.setVisibility(View.VISIBLE);
            holder.paramsText.setVisibility(View.VISIBLE);
            holder.copiesText.setVisibility(View.VISIBLE);
            holder.checkButton.setVisibility(View.GONE);
            holder.background.setBackgroundResource(R.drawable.fullscreen_transparent);
        } else {
            holder.settingText.setVisibility(View.GONE);
            holder.pagesText.setVisibility(View.GONE);
            holder.paramsText.setVisibility(View.GONE);
            holder.copiesText.setVisibility(View.GONE);
            holder.checkButton.setVisibility(View.VISIBLE);
            // Resource id 0 removes the background set in the other branch.
            holder.background.setBackgroundResource(0);
        }

        return convertView;
    }

    /**
     * Sets editMode false, so rows show check buttons and hide the settings lines;
     * notifyDataSetChanged makes visible rows rebind.
     */
    public final void hideCheckboxes() {
        editMode = false;
        notifyDataSetChanged();
    }

    /**
     * Restores editMode to true, the starting state, with settings visible and check buttons
     * hidden.
     */
    public final void showCheckboxes() {
        editMode = true;
        notifyDataSetChanged();
    }
}
