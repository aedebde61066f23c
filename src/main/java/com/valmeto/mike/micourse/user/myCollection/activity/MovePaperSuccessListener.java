package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;

/**
 * Runs after a confirmed move; the local update is left to the activity.
 */
final class MovePaperSuccessListener implements Response.Listener {
    private PaperSetDetailActivity activity;
    private int paperId;

    MovePaperSuccessListener(PaperSetDetailActivity activity, int paperId) {
        this.activity = activity;
        this.paperId = paperId;
    }

    @Override
    public final void onResponse(Object response) {
        Toast.makeText(activity, "移动成功！", Toast.LENGTH_SHORT).show();
        // Unlike delete and remove, the paper id goes to removePaper instead of a row index.
        activity.removePaper(paperId);
    }
}
