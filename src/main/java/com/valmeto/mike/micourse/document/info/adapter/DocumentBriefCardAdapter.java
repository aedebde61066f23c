/*
 * Card version of the brief document list. The same document fields are bound into a card layout
 * through a ThumbViewHolder cached in the tag: countView gets the title, subtitleView the name,
 * titleView the extension followed by a fixed suffix, and thumb an icon chosen from the extension.
 * A tap on the thumbnail goes to a DocumentHeaderClickListener built with the document id.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.util.FileIconResolver;

import java.util.List;

/**
 * 以卡片形式展示文档简要信息的Adapter
 */
public final class DocumentBriefCardAdapter extends ArrayAdapter<DocumentBrief> {

    public DocumentBriefCardAdapter(Context context, List<DocumentBrief> data) {
        // getView inflates its own card layout, so this base layout is not used to draw cards.
        super(context, android.R.layout.simple_list_item_1, data);
    }

    @Override
    public final View getView(int position,
                              View convertView, ViewGroup parent) {

        ThumbViewHolder viewHolder;

        if (convertView == null) {
            convertView = View.inflate(getContext(),
                    R.layout.item_document_card,
                    null);

            viewHolder = new ThumbViewHolder();

            viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_coll_title);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.tv_coll_name);
            viewHolder.thumb = (ImageView) convertView.findViewById(R.id.iv_coll_thumb);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_coll_desc);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ThumbViewHolder) convertView.getTag();
        }

        DocumentBrief document = getItem(position);

        // All four views are set on every bind, so a recycled card shows only the current item.
        viewHolder.thumb.setImageResource(
                FileIconResolver.iconForExtension(document.ext)
        );
        viewHolder.titleView.setText(document.ext + "文件");
        viewHolder.subtitleView.setText(document.name);
        viewHolder.countView.setText(document.title);
        // A new listener is built on each bind with this row's document id.
        viewHolder.thumb.setOnClickListener(new DocumentHeaderClickListener(this, document.id));

        return convertView;
    }
}
