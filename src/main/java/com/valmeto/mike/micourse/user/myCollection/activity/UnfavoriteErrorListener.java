/*
 * Handles a failed request that FavoriteToggleClickListener sends while the set is not collected;
 * collected stays unchanged and a network-error toast is shown.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class UnfavoriteErrorListener implements Response.ErrorListener
{
    private FavoriteToggleClickListener owner;

    UnfavoriteErrorListener(FavoriteToggleClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        owner.activity.showToast("网络错误！");
    }
}
