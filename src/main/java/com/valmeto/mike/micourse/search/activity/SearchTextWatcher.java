/*
 * Reloads tag suggestions after every edit to the search input.
 */
package com.valmeto.mike.micourse.search.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements
        TextWatcher {
    private SearchActivity activity;

    SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Passes the full current text, so each keystroke issues a new suggestion request.
        activity.loadSuggestions(s.toString());
    }
}
