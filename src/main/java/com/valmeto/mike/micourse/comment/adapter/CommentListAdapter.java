/*
 * Binds Comment entries to rows of the comments list, showing avatar, user name, content, and
 * reply and like counts. Each row uses a CommentViewHolder stored in the row's tag, so recycled
 * rows skip the view lookups. Tapping an avatar opens that user's profile through
 * CommentUserClickListener.
 */
package com.valmeto.mike.micourse.comment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.list.Comment;
import com.valmeto.mike.micourse.network.ImageHelper;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public final class CommentListAdapter extends ArrayAdapter<Comment> {
    Context context;

    public CommentListAdapter(Context context, List<Comment> items) {
        // The built-in layout is only used by ArrayAdapter's default getView, which is replaced
        // here. The list passed in is the activity's own items list.
        super(context, android.R.layout.simple_list_item_1, items);
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final CommentViewHolder holder;
        // A null convertView means there is no row to recycle. A new row is inflated and its
        // holder is cached in the tag; otherwise the cached holder is reused.
        if (null == convertView) {
            convertView = View.inflate(getContext(), R.layout
                    .comment_list_item, null);
            holder = new CommentViewHolder();
            holder.avatarView = (ImageView) convertView.findViewById(2131624263);
            holder.nameView = (EmojiconTextView) convertView.findViewById(R.id
                    .user_name_textview);
            holder.contentView = (EmojiconTextView) convertView.findViewById(R
                    .id.content_textview);
            holder.replyCountView = (TextView) convertView.findViewById(R.id
                    .comment_count_textview);
            holder.likeCountView = (TextView) convertView.findViewById(2131624078);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        Comment entry = getItem(position);
        int userId = entry.getUserId();
        // A new listener is set on every bind, so a recycled row opens the user of the entry it
        // now shows, not the earlier one.
        holder.avatarView.setOnClickListener(new CommentUserClickListener(this, userId));
        ImageHelper.create();
        ImageHelper
                .load(context, holder.avatarView, entry.getAvatarUrl(), R.drawable.default_avatar_45, R.drawable.default_avatar_45);
        holder.nameView.setText(entry.getUserName());
        holder.contentView.setText(entry.getContent());
        // Counts are shown in parentheses; for example, 5 replies shows as "(5)".
        holder.replyCountView.setText("(" + entry.getReplyCount() + ")");
        holder.likeCountView.setText("(" + entry.getLikeCount() + ")");
        return convertView;
    }
}
