/*
 * Handles a failed copy request from the resource-set detail screen; any Volley failure shows the
 * same network-error toast through the activity's showToast.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ResourceSetDetailCopyErrorListener implements Response.ErrorListener
{
    private ResourceSetDetailActivity activity;

    ResourceSetDetailCopyErrorListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        activity.showToast("网络错误!");
    }
}
