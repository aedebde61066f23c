/*
 * Handles a failed request on the resource-set detail screen: it ignores the VolleyError details
 * and shows one fixed network-error toast through the activity.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ResourceSetDetailFavoriteErrorListener implements Response.ErrorListener
{
    private ResourceSetDetailActivity activity;

    ResourceSetDetailFavoriteErrorListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        activity.showToast("网络错误！");
    }
}
