/*
 * Handles the reply to creating a new set. On success, the new set's id, read from legacyCode, and
 * its name are stored on the activity so that finish can return them. The mode then picks the
 * follow-up: 0 calls onPaperAdded, which uses moveResource, and 1 calls onPaperRemoved, which uses
 * addResources. On failure, the response's suffix is shown as a toast.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class ResourceSetSaveListener implements Response.Listener {

    private ResourceSetDetailActivity activity;
    private String name;
    private int mode;
    private int position;

    ResourceSetSaveListener(ResourceSetDetailActivity activity, String title, int state, int position) {
        this.activity = activity;
        this.name = title;
        this.mode = state;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        Response2 result = (Response2) response;
        if (result.success) {
            int newSetId = result.legacyCode;
            // Set before the follow-up call, so finish reports the new set even if the move or
            // copy then fails.
            activity.newSetId = newSetId;
            activity.shareName = name;
            switch (mode) {
                case 0:
                    activity.onPaperAdded(position, newSetId);
                    break;

                case 1:
                    activity.onPaperRemoved(position, newSetId);
                    break;
            }
        } else {
            Toast.makeText(activity, result.suffix, Toast.LENGTH_SHORT).show();
        }
    }
}
