/*
 * Runs a new search from the result screen's search button. The query is the text in the input
 * field.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class ResultSearchClickListener implements View.OnClickListener {
    private SearchResultActivity activity;

    ResultSearchClickListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public final void onClick(View view) {
        String input = activity.searchInput.getText().toString();
        // Empty input shows a toast and changes nothing.
        if (input.isEmpty()) {
            ToastUtil.show(activity, R.string.empty_input);
        } else {
            // The keyword is updated before refresh so every page reloads with the new query, and
            // the query is also saved to history.
            activity.pagerAdapter.updateKeyword(input);
            activity.history.add(input);
            activity.pagerAdapter.refresh();
            CommonUtils.toggleSoftInput(activity);
        }
    }
}
