/*
 * Shows a list of strings in rows inflated from a layout with a text view and a delete cross.
 * Tapping a cross reports that row's position to the callback given to setItemClickCallback,
 * through a PositionClickListener that reads the callback field at click time.
 */
package com.valmeto.mike.micourse.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;

import java.util.List;

public final class ClickableStringAdapter extends ArrayAdapter<String> {
    /**
     * Package-visible so PositionClickListener can read it at click time; while it is null, taps
     * on a cross do nothing.
     */
    OnItemClickCallback itemClickCallback;

    public ClickableStringAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = View.inflate(getContext(), R.layout.simple_list_item_with_cross, null);
        } else {
            view = convertView;
        }
        String searchWord = getItem(position);
        TextView searchWordTv = (TextView) view.findViewById(R.id.search_word);
        searchWordTv.setText(searchWord);
        View crossView = view.findViewById(R.id.iv_delete);
        // A new listener is attached on every bind, so a recycled row reports its current position
        // instead of the one it was first built for.
        crossView.setOnClickListener(new PositionClickListener(this, position));
        return view;
    }

    public final void setItemClickCallback(OnItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }
}
