/*
 * Handles the keyboard's search action on the entry screen. A non-empty query is saved to history
 * and opens the result screen, replacing this one.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class SearchEditorActionListener implements
        TextView.OnEditorActionListener {
    private SearchActivity activity;

    SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String input = view.getText().toString();
            if (input.isEmpty()) {
                ToastUtil.show(activity, R.string.empty_input);
            } else {
                activity.history.add(input);
                activity.adapter.notifyDataSetChanged();
                SearchResultActivity.launch(input, activity);
                activity.finish();
            }
        }
        // Always returns false, so the editor's default handling also runs.
        return false;
    }
}
