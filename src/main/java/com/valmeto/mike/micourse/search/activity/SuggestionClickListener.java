/*
 * Opens results for one tapped suggestion. The text is saved to history, SearchResultActivity
 * opens, and the search screen finishes.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.View;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class SuggestionClickListener implements View.OnClickListener {
    private SuggestionResponseListener parent;
    private String text;

    SuggestionClickListener(SuggestionResponseListener parent, String text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // An empty suggestion shows a toast instead of navigating.
        if (text.isEmpty()) {
            ToastUtil.show(parent.activity, R.string.empty_input);
        } else {
            parent.activity.history.add(text);
            parent.activity.adapter.notifyDataSetChanged();
            SearchResultActivity.launch(text, parent.activity);
            parent.activity.finish();
        }
    }
}
