/*
 * Shows a short copy-succeeded toast on the activity. The response object is never read, so every
 * successful reply gives the same message.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.widget.Toast;

import com.android.volley.Response;

final class CopySuccessListener2 implements Response.Listener
{
    private ResourceSetDetailActivity activity;

    CopySuccessListener2(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o)
    {
        Toast.makeText(activity, "复制成功！", Toast.LENGTH_SHORT).show();
    }
}
