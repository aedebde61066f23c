/*
 * Binds each CommentItem to a row built from the comment card layout for a ListView. getView
 * either inflates a new row and caches its child views in a CommentViewHolder stored as the row's
 * tag, or reuses a recycled row and reads that holder back. It then fills the thumbnail, title,
 * summary, rating and reply count, and attaches a CommentClickListener that opens the item's
 * detail screen.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.model.CommentItem;
import com.valmeto.mike.micourse.network.ImageHelper;

import java.util.List;

public final class CommentAdapter extends ArrayAdapter<CommentItem> {
    public CommentAdapter(Context context, List<CommentItem> dataList) {
        super(context,R.layout.view_comment_card, dataList);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent){
        CommentItem data=getItem(position);
        CommentViewHolder holder;
        if(convertView==null){
            // Only rows handed in as null are inflated, so the findViewById lookups run once per
            // row rather than on every bind.
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.view_comment_card,null);
            holder=new CommentViewHolder();
            holder.thumb=(ImageView)convertView.findViewById(R.id.comment_video_thumb);
            holder.titleView=(TextView)convertView.findViewById(R.id.comment_video_title);
            holder.summaryView=(TextView)convertView.findViewById(R.id.comment_summary);
            holder.ratingView=(TextView)convertView.findViewById(R.id.comment_rating);
            holder.replyCountView=(TextView)convertView.findViewById(R.id.comment_reply_count);

            convertView.setTag(holder);
        }
        else{
            holder=(CommentViewHolder)convertView.getTag();
        }

        // The same placeholder drawable is passed for both the loading and the failure image.
        ImageHelper.create().load(getContext(),holder.thumb,
                data.thumbUrl,
                R.drawable.article_space,
                R.drawable.article_space);
        holder.titleView.setText(data.title);
        holder.summaryView.setText(data.summary);
        holder.ratingView.setText("" + data.rating);
        // The reply count is the size of the item's replies list, turned into text by
        // concatenation.
        holder.replyCountView.setText("" + data.replies.size());

        // A new listener is attached on every bind so that a recycled row opens its current item;
        // a row first shown for position 0 and reused for position 7 opens item 7's comment.
        convertView.setOnClickListener(new CommentClickListener(this,data));

        return convertView;
    }
}
