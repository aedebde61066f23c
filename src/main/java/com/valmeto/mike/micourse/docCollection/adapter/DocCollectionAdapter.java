/*
 * ListView adapter that shows each DocCollectionBrief as a row with title, document count, creator
 * and view count. getView inflates the row layout only when no recycled view is given and caches
 * its four TextViews in a DocCollectionViewHolder stored as the view's tag. On every call it
 * rebinds those views from the item at that position.
 */
package com.valmeto.mike.micourse.docCollection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;

import java.util.List;

/**
 * 文档收集列表项适配器
 * 
 */
public final class DocCollectionAdapter extends ArrayAdapter<DocCollectionBrief> {

    public DocCollectionAdapter(Context context, List<DocCollectionBrief> data) {
        // getView builds rows from its own layout, so the layout resource passed here does not
        // shape the rows.
        super(context, android.R.layout.simple_list_item_1, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 声明视图容器
        DocCollectionViewHolder holder;

        // A null convertView means there is no recycled row, so the layout is inflated and its
        // views looked up once; recycled rows skip findViewById by reading the tag.
        if (convertView == null) {
            convertView = View.inflate(getContext(),
                    R.layout.widget_doc_collection_item_for_user, null);

            // 初始化视图容器
            holder = new DocCollectionViewHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.Text_title);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.counter);
            holder.creatorView = (TextView) convertView
                    .findViewById(R.id.creator);
            holder.viewCountView = (TextView) convertView
                    .findViewById(R.id.view_count);

            // 将容器绑定到视图
            convertView.setTag(holder);
        } else {
            // 已经存在视图，则直接获得视图容器
            holder = (DocCollectionViewHolder) convertView.getTag();
        }

        // 设置标题、数量、创建者和浏览数到视图中
        DocCollectionBrief details = getItem(position);
        holder.titleView.setText(details.name);
        // Counts are ints, so they go through Integer.toString; an int passed straight to setText
        // would be taken as a string resource id.
        holder.countView.setText(Integer.toString(details.count));
        holder.creatorView.setText(details.creator);
        holder.viewCountView.setText(Integer.toString(details.viewCount));
        return convertView;
    }
}
