/*
 * Exposes the activity's suggestions list to the popup list as one plain text row per tag name.
 */
package com.valmeto.mike.micourse.document.edit.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class SuggestionAdapter extends BaseAdapter {

    private DocEditActivity activity;

    SuggestionAdapter(DocEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The shared list is read live, so onResponse only needs notifyDataSetChanged to refresh
        // the rows.
        return activity.suggestions.size();
    }

    @Override
    public final Object getItem(int i) {
        return activity.suggestions.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the list is refilled.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new TextView is built for every row; the recycled view argument is ignored.
        TextView textView = new TextView(activity);
        textView.setText(activity.suggestions.get(i));
        textView.setTextSize(16);
        textView.setPadding(10,10,10,0);
        textView.setBackgroundColor(Color.TRANSPARENT);
        return textView;
    }
}
