/*
 * Handles the reply to the request sent while the set is not collected. On success it sets
 * collected to true and swaps the favorite button image; otherwise it toasts the reply's suffix.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class UnfavoriteSuccessListener implements Response.Listener
{
    private FavoriteToggleClickListener owner;

    UnfavoriteSuccessListener(FavoriteToggleClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object o)
    {
        Response2 response2 = (Response2) o;
        if (response2.success)
        {
            owner.activity.collected = true;
            owner.activity.favoriteButton.setImageResource(2130838561);
        }
        else
        {
            owner.activity.showToast(response2.suffix);
        }
    }
}
