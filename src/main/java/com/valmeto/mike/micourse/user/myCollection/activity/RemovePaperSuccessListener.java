package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;

/**
 * Runs after the server confirms a removal from a set and drops the row locally.
 */
final class RemovePaperSuccessListener implements Response.Listener {
    private PaperSetDetailActivity activity;
    private int index;
    private Object paper;

    RemovePaperSuccessListener(PaperSetDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
        this.paper = activity.papers.get(index);
    }

    @Override
    public final void onResponse(Object response) {
        Toast.makeText(activity, "移除成功！", Toast.LENGTH_SHORT).show();
        // The paper is captured at request time, so earlier removals that shift positions do not
        // affect which row is dropped.
        activity.papers.remove(paper);
        activity.adapter.notifyDataSetChanged();
    }
}
