/*
 * Handles a failed move request on the resource-set detail screen; whatever the cause, it shows
 * the same network-error toast through showToast.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ResourceSetDetailMoveErrorListener implements Response.ErrorListener
{
    private ResourceSetDetailActivity activity;

    ResourceSetDetailMoveErrorListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        activity.showToast("网络错误!");
    }
}
