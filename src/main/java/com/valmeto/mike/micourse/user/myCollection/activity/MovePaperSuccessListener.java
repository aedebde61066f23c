package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;

/**
 * Runs after a confirmed move; the local update is left to the activity.
 */
final class MovePaperSuccessListener implements Response.Listener {
    private PaperSetDetailActivity activity;
    private int index;

    MovePaperSuccessListener(PaperSetDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onResponse(Object response) {
        Toast.makeText(activity, "移动成功！", 0).show();
        // Unlike delete and remove, the row index goes to removePaper instead of touching papers
        // directly.
        activity.removePaper(index);
    }
}
