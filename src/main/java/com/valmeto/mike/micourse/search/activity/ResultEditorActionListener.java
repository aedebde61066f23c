/*
 * Handles the keyboard's search action on the result screen. A non-empty query updates the pager's
 * keyword, is saved to history, and refreshes every page in place instead of launching a new
 * screen.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class ResultEditorActionListener implements TextView.OnEditorActionListener {
    private SearchResultActivity activity;

    ResultEditorActionListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String input = view.getText().toString();
            // Empty input shows a toast and returns early, so the keyboard is not toggled.
            if (input.isEmpty()) {
                ToastUtil.show(activity, R.string.empty_input);
                return false;
            }
            // The keyword must be set before refresh so the pages reload with the new query.
            activity.pagerAdapter.updateKeyword(input);
            activity.history.add(input);
            activity.pagerAdapter.refresh();
        }
        // Runs for any action other than search as well, and returning false leaves default
        // handling in place.
        CommonUtils.toggleSoftInput(activity);
        return false;

    }
};
