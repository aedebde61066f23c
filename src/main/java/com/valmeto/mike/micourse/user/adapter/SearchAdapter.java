/*
 * Lists SearchEntry names for a SearchView and filters them as the query changes. The constructor
 * keeps the caller's list as the shown list and copies it into a full list. Each query change or
 * submit rebuilds the shown list from that copy and refreshes the view. Tapping a row posts its
 * entry through the shared handler by way of ItemClickListener.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SearchView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;

import java.util.ArrayList;

public final class SearchAdapter extends BaseAdapter implements SearchView.OnQueryTextListener {
    private ArrayList<SearchEntry> allUsers;
    /**
     * users is the caller's own list object, so filtering clears and refills that list in place,
     * while allUsers is the copy taken at construction.
     */
    private ArrayList<SearchEntry> users;
    private Context context;
    private int allSize;
    Handler handler;

    public SearchAdapter(ArrayList<SearchEntry> items, Context context, Handler handler) {
        users = items;
        this.context = context;
        allUsers = new ArrayList<>();
        allUsers.addAll(items);
        allSize = allUsers.size();
        this.handler = handler;
    }

    @Override
    public final int getCount() {
        return users.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.search_view_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        }
        SearchEntry item = users.get(position);
        holder.label.setText(item.name);
        // Set on each bind because a recycled row would otherwise keep the listener for the entry
        // it showed before.
        holder.label.setOnClickListener(new ItemClickListener(this, item));
        return convertView;
    }

    /**
     * Matching is a case-sensitive substring test, so an empty query matches every entry; e.g.
     * names Ann and Bob with query n leave only Ann.
     */
    private void filter(String query) {
        users.clear();
        for (int i = 0; i < allSize; ++i) {
            if (allUsers.get(i).name.contains(query)) {
                users.add(allUsers.get(i));
            }
        }
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        filter(newText);
        notifyDataSetChanged();
        // Returning false lets the SearchView also run its default handling.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        filter(query);
        notifyDataSetChanged();
        return false;
    }
}
