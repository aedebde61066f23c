/*
 * Removes one history entry when its remove control is tapped. It hides the clear button once the
 * list becomes empty.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.View;

import com.valmeto.mike.micourse.search.adapter.OnItemClickCallback;

final class HistoryRemoveListener implements OnItemClickCallback {
    private SearchActivity activity;

    HistoryRemoveListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onItemClick(int pos) {
        activity.history.remove(pos);
        activity.adapter.notifyDataSetChanged();
        // Checks the count after the removal, so removing the last entry brings it to 0 and hides
        // the button.
        if (activity.adapter.getCount() == 0) {
            activity.clearButton.setVisibility(View.GONE);
        }
    }
}
