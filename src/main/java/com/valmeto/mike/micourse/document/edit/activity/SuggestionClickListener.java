/*
 * Copies a picked suggestion into the tag input without adding it as a tag; the user still presses
 * the add button.
 */
package com.valmeto.mike.micourse.document.edit.activity;

import android.view.View;
import android.widget.AdapterView;

final class SuggestionClickListener implements AdapterView.OnItemClickListener {

    private DocEditActivity activity;

    SuggestionClickListener(DocEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // This must come before setText, whose change event would otherwise start a new search and
        // reopen the popup.
        activity.searchEnabled = false;
        activity.tagInput.setText(activity.suggestionList.getAdapter().getItem(i).toString());
        activity.popupWindow.dismiss();
    }
}
