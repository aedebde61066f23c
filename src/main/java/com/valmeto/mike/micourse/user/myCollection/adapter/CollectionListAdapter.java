/*
 * Renders CollectionSet rows in a list dialog and hooks each title to a
 * CollectionItemClickListener, which reads the package-visible dialog, context, listener, folderId
 * and mode fields to close the list and report a move, copy or new collection.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

import java.util.List;

/**
 * List adapter for the collection dialog
 */
public final class CollectionListAdapter extends ArrayAdapter<CollectionSet> {
    // =============Instance Variable===========
    LayoutDialog dialog;
    Context context;
    CollectionActionListener listener;
    int folderId;
    /**
     * Mode 0 reports onPaperAdded, 1 reports onPaperRemoved, and any other value only closes the
     * dialog; the value also becomes the new collection's type.
     */
    int mode;

    public CollectionListAdapter(Context context, List<CollectionSet> objects,
                                 int idx, CollectionActionListener collectionListener,
                                 LayoutDialog dialog, int mode) {
        // The base layout given to ArrayAdapter goes unused, since getView inflates its own row.
        super(context, android.R.layout.simple_list_item_1, objects);
        this.context = context;
        this.folderId = idx;
        this.listener = collectionListener;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final View getView (int position, View convertView, ViewGroup parent) {
        CollectionSet item = getItem(position);
        ItemViewHolder holder;
        // Rows are inflated once with their child views cached in an ItemViewHolder tag; reused
        // rows take the holder back instead of searching again.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).
                    inflate(2130968659, null);
            holder = new ItemViewHolder();
            holder.iconView = (ImageView)convertView.findViewById(R.id.fd_icon);
            holder.titleView = (TextView)convertView.findViewById(R.id.fd_title);
            holder.moreButton = (ImageButton)convertView.findViewById(R.id.fd_more);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder)convertView.getTag();
        }
        holder.titleView.setText(item.getName());
        // Ids other than 0, 2 and 3 set no icon, so a reused row keeps the one it showed before.
        switch (item.getId()) {
            case 0: holder.iconView.setImageResource(2130838508);
                break;
            case 3: holder.iconView.setImageResource(2130838507);
                break;
            case 2: holder.iconView.setImageResource(2130838509);
                break;
        }

        // A new listener is set on each bind so a reused row reports its current item.
        holder.titleView.setOnClickListener(
                new CollectionItemClickListener(this, item));
        holder.moreButton.setVisibility(View.GONE);
        return convertView;
    }
}
