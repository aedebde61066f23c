/*
 * On a successful delete, shows a toast, removes the row at the stored position from the resource
 * set activity's document list and refreshes the adapter.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;

final class DeleteSuccessListener implements Response.Listener {

    private ResourceSetDetailActivity activity;
    private int position;

    DeleteSuccessListener(ResourceSetDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        Toast.makeText(activity, "删除成功！", Toast.LENGTH_SHORT).show();
        // Relies on the list still being in the same order as when the request was sent, since the
        // row is removed by position rather than by id.
        activity.documents.remove(position);
        activity.adapter.notifyDataSetChanged();
    }
}
