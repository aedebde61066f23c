/*
 * List adapter for the collection picker dialog. Each row shows a collection's name and an icon
 * chosen by its id, hides the more button, and gets a new CollectItemClickListener bound to that
 * row's item. The package-visible fields are the state those listeners and their response handlers
 * read: the context, the resource id to collect, the picker dialog, the outside callback and the
 * collection API.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApi;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

public final class CollectionAdapter extends ArrayAdapter<CollectionSet> {
    // 上下文
    Context context;
    // 要收藏的资源ID
    int resourceId;
    // 收藏窗口对话框
    Dialog dialog;
    // 对外的回调
    CollectionCallback listener;
    // 请求收藏相关数据的API
    DocCollectionApi collectionApi;

    public CollectionAdapter(Context context, int resourceId,
                             Dialog dialog, List<CollectionSet> data,
                             CollectionCallback listener, DocCollectionApi collectionApi) {
        // getView inflates its own row layout and never calls the base implementation, so this
        // base layout is not used to draw rows.
        super(context, android.R.layout.simple_list_item_1, data);
        this.context = context;
        // resourceId is the id sent with addResources when an existing collection is tapped.
        this.resourceId = resourceId;
        this.listener = listener;
        this.dialog = dialog;
        this.collectionApi = collectionApi;
    }

    // View重用
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CollectionSet set = getItem(position);
        CollectionViewHolder holder;

        // A new row is inflated and its three views are cached in a holder stored in the tag. A
        // recycled row hands back that holder, so every view below is reset for the new item.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_collection_set, null);
            holder = new CollectionViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.uimg_collection);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_collection_name);
            holder.moreButton = (ImageButton) convertView.findViewById(R.id.ib_collection_more);

            convertView.setTag(holder);

        } else {
            holder = (CollectionViewHolder) convertView.getTag();
        }

        // 设置名称
        holder.titleView.setText(set.getName());
        // 根据收藏类型设置图标
        switch (set.getId()) {
            // Ids other than 0, 2 and 3 clear the icon, so a recycled row does not keep the icon of
            // the item it showed before.
            case 0:
                holder.iconView
                        .setImageResource(R.drawable.collection_add);
                break;
            case 2:
                holder.iconView
                        .setImageResource(R.drawable.collection_favor_fs);
                break;
            case 3:
                holder.iconView
                        .setImageResource(R.drawable.collection_draft_fs);
                break;
            default:
                holder.iconView.setImageDrawable(null);
                break;
        }
        // 设置响应事件
        holder.titleView.setOnClickListener(new CollectItemClickListener(this, set));
        // 隐藏more按钮
        holder.moreButton.setVisibility(View.GONE);
        // Returns either the newly inflated row or the recycled one, now bound to this position's
        // item.
        return convertView;
    }
}
