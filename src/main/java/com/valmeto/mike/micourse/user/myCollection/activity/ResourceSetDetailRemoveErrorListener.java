/*
 * Handles a failed remove request on the resource-set detail screen; the VolleyError is ignored
 * and a fixed network-error toast is shown.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ResourceSetDetailRemoveErrorListener implements Response.ErrorListener
{
    private ResourceSetDetailActivity activity;

    ResourceSetDetailRemoveErrorListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        activity.showToast("网络错误!");
    }
}
