/*
 * Handles the reply to the request sent while the set is marked collected. On success it clears
 * the activity's collected flag and swaps the favorite button image; otherwise it toasts the
 * reply's suffix.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class FavoriteSuccessListener implements Response.Listener
{
    private FavoriteToggleClickListener owner;

    FavoriteSuccessListener(FavoriteToggleClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object o)
    {
        Response2 response2 = (Response2) o;
        if (response2.success)
        {
            owner.activity.collected = false;
            owner.activity.favoriteButton.setImageResource(2130838560);
        }
        else
        {
            owner.activity.showToast(response2.suffix);
        }
    }
}
