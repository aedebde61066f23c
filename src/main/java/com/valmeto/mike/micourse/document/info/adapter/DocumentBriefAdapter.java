/*
 * List adapter for brief document rows. Each row shows the title, the name, the extension followed
 * by a fixed suffix, and an icon that FileIconResolver picks from the extension. Rows are inflated
 * once, and their views are cached in a DocumentBriefViewHolder stored in the tag. Tapping the
 * icon opens the detail screen for that row's document id.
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
 * 文档简要信息列表的Adapter，图标根据文件扩展名解析
 */
public final class DocumentBriefAdapter extends ArrayAdapter<DocumentBrief> {

    public DocumentBriefAdapter(Context context, List<DocumentBrief> data) {
        // getView inflates its own row layout, so this base layout is not used to draw rows.
        super(context, android.R.layout.simple_list_item_1, data);
    }

    @Override
    public final View getView(int position,
                              View convertView, ViewGroup parent) {

        DocumentBriefViewHolder viewHolder;

        if (convertView == null) {
            convertView = View.inflate(getContext(),
                    R.layout.item_document_header,
                    null);

            viewHolder = new DocumentBriefViewHolder();

            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_coll_title);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_coll_name);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_coll_thumb);
            viewHolder.sizeView = (TextView) convertView.findViewById(R.id.tv_coll_desc);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DocumentBriefViewHolder) convertView.getTag();
        }

        DocumentBrief document = getItem(position);

        // All four views are set on every call, so a recycled row carries nothing over from its
        // previous item.
        viewHolder.iconView.setImageResource(
                FileIconResolver.iconForExtension(document.ext)
        );
        viewHolder.sizeView.setText(document.ext + "文件");
        viewHolder.nameView.setText(document.name);
        viewHolder.titleView.setText(document.title);
        // A new listener on each bind keeps the tap tied to this position's document, so a row for
        // id 7 opens the detail screen for id 7.
        viewHolder.iconView.setOnClickListener(new DocumentOpenClickListener(this, document.id));

        return convertView;
    }
}
