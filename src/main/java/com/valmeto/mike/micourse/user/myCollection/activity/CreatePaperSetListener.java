/*
 * Volley success listener for a request that creates a paper set. On success it stores the
 * returned id and the name on the activity, then passes the row position and that id to one
 * activity callback chosen by mode. On failure it only shows a toast.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class CreatePaperSetListener implements Response.Listener {
    private PaperSetDetailActivity activity;
    private String name;
    private int mode;
    private int position;

    CreatePaperSetListener(PaperSetDetailActivity activity, String name, int mode, int position) {
        this.activity = activity;
        this.name = name;
        this.mode = mode;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        Response2 response2 = (Response2) response;
        if (response2.success) {
            int resultCode = response2.resultCode;
            // The server's result code is used as the new set's id, and it is saved on the
            // activity before the follow-up call runs.
            activity.changedId = resultCode;
            activity.changedName = this.name;
            // Mode 0 leads to onPaperAdded and mode 1 to onPaperRemoved; any other mode stops
            // after the two fields are updated.
            switch (this.mode) {
                case 0:
                    activity.onPaperAdded(this.position, resultCode);
                    break;
                case 1:
                    activity.onPaperRemoved(this.position, resultCode);
                    break;
            }
            return;
        }
        // Reached only when success is false; no activity state is changed.
        Toast.makeText(activity, "创建新文集失败!", Toast.LENGTH_SHORT).show();
    }
}
