/*
 * Closes the search screen when the close view is clicked.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private SearchActivity activity;

    CloseClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
