/*
 * Submits the typed query from the search button. A non-empty query is saved to history, the
 * result screen opens, and this screen finishes.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class SearchButtonClickListener implements View.OnClickListener {
    private SearchActivity activity;

    SearchButtonClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        String input = activity.searchInput.getText().toString();
        // Empty input shows a toast and the screen stays open.
        if (input.isEmpty()) {
            ToastUtil.show(activity, R.string.empty_input);
        } else {
            activity.history.add(input);
            activity.adapter.notifyDataSetChanged();
            SearchResultActivity.launch(input, activity);
            activity.finish();
        }
    }
}
