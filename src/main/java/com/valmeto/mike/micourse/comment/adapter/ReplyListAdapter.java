/*
 * Binds Reply entries to rows of the reply list in CommentDetailActivity, showing avatar, poster,
 * time and content. It also shows a "reply to" label and name only when the reply names a target.
 * Each row keeps its ReplyViewHolder in the view tag, so recycled rows skip the view lookups.
 */
package com.valmeto.mike.micourse.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.reply.Reply;
import com.valmeto.mike.micourse.network.ImageHelper;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public final class ReplyListAdapter extends ArrayAdapter<Reply> {
    private Context context;

    public ReplyListAdapter(Context context, List<Reply> items) {
        // The built-in layout only matters to ArrayAdapter's default getView, which is replaced
        // here. The list is the activity's items.
        super(context, android.R.layout.simple_list_item_1, items);
        this.context = context;
    }

    @Override
    public final View getView(int position, View handledView, ViewGroup parent) {
        Reply entry = getItem(position);
        ReplyViewHolder holder;
        View cachedView = handledView;
        // A null row means nothing can be recycled, so one is inflated and its holder cached.
        // Otherwise the holder comes from the tag.
        if (null == handledView) {
            cachedView = LayoutInflater.from(getContext()).inflate(R.layout.reply_list_item,
                    null);
            holder = new ReplyViewHolder();
            holder.avatarView = (ImageView) cachedView.findViewById(2131623988);
            holder.nameView = (TextView) cachedView.findViewById(R.id.reply_user_name_textview);
            holder.replyTitleView = (TextView) cachedView.findViewById(R.id.reply_layout_title);
            holder.replyToView = (TextView) cachedView.findViewById(R.id.reply_to_textview);
            holder.timeView = (TextView) cachedView.findViewById(R.id.reply_time_textview);
            holder.contentView = (EmojiconTextView) cachedView.findViewById(2131624073);
            cachedView.setTag(holder);
        } else {
            holder = (ReplyViewHolder) cachedView.getTag();
        }
        ImageHelper.create();
        ImageHelper
                .load(context, holder.avatarView, entry.posterIcon, R.drawable
                        .default_avatar_45, R.drawable.default_avatar_45);
        holder.nameView.setText(entry.poster);
        holder.timeView.setText(entry.time);
        holder.contentView.setText(entry.content);
        String replied = entry.posted;
        // The literal text "null" counts as empty, as do null and "". In those cases both reply-to
        // views are hidden; for any other value both are shown with the name. Both branches set
        // visibility, so a recycled row never keeps the previous entry's state.
        if (null == replied || replied.equals("") || replied.equals("null")) {
            holder.replyToView.setVisibility(View.GONE);
            holder.replyTitleView.setVisibility(View.GONE);
        } else {
            holder.replyTitleView.setVisibility(View.VISIBLE);
            holder.replyToView.setVisibility(View.VISIBLE);
            holder.replyToView.setText(replied);
        }
        return cachedView;
    }
}
