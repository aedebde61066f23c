/*
 * Empties the search history, including its stored preferences. It then refreshes the list adapter
 * and hides the clicked clear button.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.View;

final class ClearHistoryClickListener implements View.OnClickListener {
    private SearchActivity activity;

    ClearHistoryClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.history.clear();
        activity.adapter.notifyDataSetChanged();
        // Hides the button itself, since there is nothing left to clear.
        v.setVisibility(View.GONE);
    }
}
