/*
 * Volley success listener that ignores the response body. It shows a toast, drops the paper at the
 * row index captured when the listener was built, and refreshes the adapter.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;

final class DeletePaperSuccessListener implements Response.Listener {
    private PaperSetDetailActivity activity;
    private int index;

    DeletePaperSuccessListener(PaperSetDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onResponse(Object response) {
        Toast.makeText(activity, "删除成功！", Toast.LENGTH_SHORT).show();
        // The removal goes by position, so the index must still match the same row when the
        // response arrives; List.remove(int) throws for an index past the end.
        activity.papers.remove(index);
        activity.adapter.notifyDataSetChanged();
    }
}
