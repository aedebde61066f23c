/*
 * Moves the pager to the page that matches the checked tab. This is the reverse of
 * ResultPageChangeListener, whose index order it must match.
 */
package com.valmeto.mike.micourse.search.activity;

import android.util.Log;
import android.widget.RadioGroup;

import com.valmeto.mike.micourse.R;

final class ResultTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    private SearchResultActivity activity;

    ResultTabCheckListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int orientation) {
        Log.v(activity.logTag, "onCheckedChanged");
        // The int parameter holds the checked radio button's id, despite its name. For example,
        // R.id.tag_tab selects page 4.
        switch (orientation) {
            case R.id.resources_tab:
                activity.pager.setCurrentItem(0);
                break;
            case R.id.paper_collection_tab:
                activity.pager.setCurrentItem(1);
                break;
            case R.id.document_tab:
                activity.pager.setCurrentItem(2);
                break;
            case R.id.doc_collection_tab:
                activity.pager.setCurrentItem(3);
                break;
            case R.id.tag_tab:
                activity.pager.setCurrentItem(4);
                break;
            case R.id.user_tab:
                activity.pager.setCurrentItem(5);
                break;
            // An unknown id only logs and leaves the pager where it is.
            default:
                Log.e(activity.logTag, "switch error");
        }
    }
}
