/*
 * Starts a search from a tapped history entry. The tapped text is re-added to history, which
 * changes nothing when it is already present, and then the result screen opens and this screen
 * closes.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.util.List;

final class HistoryItemClickListener implements
        AdapterView.OnItemClickListener {
    private SearchActivity activity;
    /**
     * The same live list that SearchHistory returns, so positions match the adapter.
     */
    private List items;

    HistoryItemClickListener(SearchActivity activity, List data) {
        this.activity = activity;
        this.items = data;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String text = (String) items.get(position);
        // Empty entries are rejected with a toast and no navigation.
        if (text.isEmpty()) {
            ToastUtil.show(activity, R.string.empty_input);
        } else {
            activity.history.add(text);
            activity.adapter.notifyDataSetChanged();
            SearchResultActivity.launch(text, activity);
            // finish runs after launch, so the result screen replaces this one in the back stack.
            activity.finish();
        }
    }
}
