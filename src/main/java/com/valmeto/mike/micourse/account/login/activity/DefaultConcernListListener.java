/*
 * Replaces the activity's tags with the loaded list, notifies the adapter, swaps the progress bar
 * for the list view and ends the refresh.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

import com.android.volley.Response;

import java.util.List;

final class DefaultConcernListListener implements Response.Listener {
    private DefaultConcerActivity activity;

    DefaultConcernListListener(DefaultConcerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        List list = (List) o;
        // An empty response leaves tags empty, but the list view is still shown and the refresh
        // still ends.
        activity.tags.clear();
        activity.tags.addAll(list);
        activity.adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);

        activity.finishRefresh();
    }
}
