/*
 * List adapter that draws each Tag as a row holding its name and a follow icon, and reuses row
 * views through a TagViewHolder stored in the view's tag. On each bind it installs a new
 * SubscribeClickListener on the icon. The listener's mode and callback are chosen from the Tag's
 * attentioned flag. The callback flips that flag and calls notifyDataSetChanged, so the next bind
 * swaps in the opposite listener.
 */
package com.valmeto.mike.micourse.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.tag.subscribe.SubscribeClickListener;

import java.util.List;

public final class TagAdapter extends ArrayAdapter<Tag> {

    /**
     * Kept for the callbacks, which read it to show toasts.
     */
    Context context;

    public TagAdapter(Context context, List<Tag> tags) {
        // The framework layout passed here is never inflated, because getView builds its rows from
        // tag_item itself.
        super(context, android.R.layout.simple_list_item_1, tags);
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        TagViewHolder holder;
        if (convertView == null) {
            view = View.inflate(getContext(), R.layout.tag_item, null);

            holder = new TagViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.text_id);
            holder.iconView = (ImageView) view.findViewById(R.id.image_id);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TagViewHolder) view.getTag();
        }
        Tag tag = getItem(position);
        holder.nameView.setText(tag.name);
        if (!tag.attentioned) {
            // 该标签尚未关注
            holder.iconView.setImageResource(R.drawable.ic_subscribe_uncheck);
            // A new listener is created on every bind, so a recycled row never keeps the previous
            // tag's id, type or callback.
            SubscribeClickListener subscribeListener = new SubscribeClickListener(tag.id, tag.type);
            subscribeListener.setCallback(new FollowCallback(this, tag, holder));
            holder.iconView.setOnClickListener(subscribeListener);
        } else {
            // 该标签已经被关注
            holder.iconView.setImageResource(R.drawable.ic_subscribe_check);
            SubscribeClickListener subscribeListener = new SubscribeClickListener(tag.id, tag.type, SubscribeClickListener.DEFAULT_MODE);
            subscribeListener.setCallback(new UnfollowCallback(this, tag, holder));
            holder.iconView.setOnClickListener(subscribeListener);
        }
        return view;
    }

}
