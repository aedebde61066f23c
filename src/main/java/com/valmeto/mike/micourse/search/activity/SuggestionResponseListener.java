/*
 * Rebuilds the suggestion list from a response holding a list of strings. Each string gets a
 * styled, clickable TextView.
 */
package com.valmeto.mike.micourse.search.activity;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;

import java.util.List;

final class SuggestionResponseListener implements
        Response.Listener {
    final SearchActivity activity;

    SuggestionResponseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        List data = (List) response;
        // Clears the old suggestions first, so each response replaces the previous set rather than
        // appending.
        activity.suggestionContainer.removeAllViews();
        for (Object anData1 : data) {
            String anData = (String) anData1;
            // The theme wrapper applies the SuggestionItem style to each new view.
            TextView textView =
                    new TextView(new ContextThemeWrapper(activity,
                            R.style.SuggestionItem));
            textView.setText(anData);
            textView.setOnClickListener(new SuggestionClickListener(this, anData));
            activity.suggestionContainer.addView(textView);
        }
    }
}
