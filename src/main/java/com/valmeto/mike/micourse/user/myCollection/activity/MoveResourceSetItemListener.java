/*
 * Handles a successful move of an item out of the set: it shows a success toast and has the
 * activity remove the document identified by the value given at construction.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;

final class MoveResourceSetItemListener implements Response.Listener
{
    private ResourceSetDetailActivity activity;
    private int position;

    MoveResourceSetItemListener(ResourceSetDetailActivity activity, int to)
    {
        this.activity = activity;
        this.position = to;
    }

    @Override
    public final void onResponse(Object o)
    {
        Toast.makeText(activity, "移动成功！", Toast.LENGTH_SHORT).show();
        activity.removeDocumentById(position);
    }
}
