/*
 * Opens the search screen from MainActivity, using the activity as both the context and the
 * launcher. The clicked view is not needed, and no result is read back.
 */
package com.valmeto.mike.micourse.main;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.search.activity.SearchActivity;

final class OpenSearchListener implements View.OnClickListener {

    private MainActivity activity;

    OpenSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
