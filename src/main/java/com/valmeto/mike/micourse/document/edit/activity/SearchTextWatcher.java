/*
 * Debounces tag searches: every edit hides the suggestion popup and cancels the pending search,
 * then schedules a new search 500 ms later for non-empty text.
 */
package com.valmeto.mike.micourse.document.edit.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

final class SearchTextWatcher implements TextWatcher {

    final DocEditActivity activity ;

    SearchTextWatcher(DocEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        activity.popupWindow.dismiss();
        // Cancelling here means quick typing yields one query: typing "a" then "b" 100 ms later
        // cancels the first task, so only "ab" is searched, at about 600 ms.
        if(activity.searchTimer != null)
            activity.searchTimer.cancel();

        if(activity.searchEnabled) {
            activity.searchTimer = new Timer();
            // Empty text still gets a fresh Timer but no task, so clearing the input never
            // searches.
            if (editable.length() > 0)
                activity.searchTimer.schedule(new SearchTask(this, editable), 500);
        }else{
            // text was set from a picked suggestion: skip this search once
            activity.searchEnabled = true;
        }
    }
}
