/*
 * Closes the search-result screen when its close view is clicked.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.View;

final class ResultCloseClickListener implements View.OnClickListener {
    private SearchResultActivity activity;

    ResultCloseClickListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
};
