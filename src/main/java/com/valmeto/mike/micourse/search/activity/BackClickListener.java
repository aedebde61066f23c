/*
 * Closes the search screen when the back view is clicked.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private SearchActivity activity;

    BackClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
