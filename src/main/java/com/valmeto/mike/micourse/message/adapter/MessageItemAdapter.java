/*
 * Binds MessageEntry items to rows inflated from the item_message layout, reusing recycled rows
 * through a ViewHolder kept in each row's tag. Each getView call loads the icon through
 * ImageHelper and fills three text views from the entry's fields.
 */
package com.valmeto.mike.micourse.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.network.ImageHelper;
import com.valmeto.mike.micourse.message.model.MessageEntry;

import java.util.List;

/**
 * 消息 adapter
 *
 */
public final class MessageItemAdapter extends ArrayAdapter<MessageEntry> {

    public MessageItemAdapter(Context context, List<MessageEntry> list) {
        // The simple_list_item_1 resource only satisfies the ArrayAdapter constructor, because
        // getView inflates its own layout instead.
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MessageEntry item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. Its child views are looked
            // up once and cached in the tag, so later reuses skip findViewById.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_message, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.item_message_icon);
            holder.title = (TextView) convertView
                    .findViewById(R.id.item_message_title);
            holder.content = (TextView) convertView
                    .findViewById(R.id.item_message_content);
            holder.time = (TextView) convertView
                    .findViewById(R.id.item_message_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageHelper.create();
        ImageHelper.load(getContext(), holder.icon, item.getAuthor(),
                R.drawable.public_cover_drawable, R.drawable.public_cover_drawable);
        // The title view shows the value the parsers store with setAvatarUrl, read from the JSON
        // "name" field. The content view gets the title the parser built, and the time view gets
        // the JSON "content" text.
        holder.title.setText(item.getAvatarUrl());
        holder.content.setText(item.getTitle());
        holder.time.setText(item.getContent());
        return convertView;
    }
}
