package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;

/**
 * Runs after the server confirms a removal from a set and drops the row locally.
 */
final class RemovePaperSuccessListener implements Response.Listener {
    private PaperSetDetailActivity activity;
    private int index;

    RemovePaperSuccessListener(PaperSetDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onResponse(Object response) {
        Toast.makeText(activity, "移除成功！", 0).show();
        // Same index rule as delete: the position is fixed at request time, and earlier removals
        // shift later positions.
        activity.papers.remove(index);
        activity.adapter.notifyDataSetChanged();
    }
}
