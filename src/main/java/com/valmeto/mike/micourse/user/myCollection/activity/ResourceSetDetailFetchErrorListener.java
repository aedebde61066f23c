/*
 * Handles a failed fetch on the resource-set detail screen; the error is not inspected, and a
 * fixed network-error toast is shown through showToast.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ResourceSetDetailFetchErrorListener implements Response.ErrorListener
{
    private ResourceSetDetailActivity activity;

    ResourceSetDetailFetchErrorListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        activity.showToast("网络错误!");
    }
}
