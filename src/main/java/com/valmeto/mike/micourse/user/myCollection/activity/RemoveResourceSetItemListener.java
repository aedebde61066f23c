/*
 * Handles a successful removal of one item from the set: it shows a toast, deletes the entry at
 * the stored position from the activity's documents and refreshes the adapter.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;

final class RemoveResourceSetItemListener implements Response.Listener
{
    private ResourceSetDetailActivity activity;
    private int position;

    RemoveResourceSetItemListener(ResourceSetDetailActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public final void onResponse(Object o)
    {
        Toast.makeText(activity, "移除成功！", Toast.LENGTH_SHORT).show();
        // remove(int) deletes by index, so the position has to still match the list when the reply
        // arrives.
        activity.documents.remove(position);
        activity.adapter.notifyDataSetChanged();
    }
}
