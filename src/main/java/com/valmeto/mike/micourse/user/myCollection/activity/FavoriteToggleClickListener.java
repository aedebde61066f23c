/*
 * Handles the favorite button: it chooses a request from the activity's collected flag and sends
 * it with a matching success and error callback pair. Each success callback flips collected, so
 * the next click takes the other branch.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

final class FavoriteToggleClickListener implements View.OnClickListener
{
    final ResourceSetDetailActivity activity;

    FavoriteToggleClickListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.collected)
        {
            activity.collectionService.fetchResourceSetItems(activity.resourceSetId,
                    new FavoriteSuccessListener(this),
                    new FavoriteErrorListener(this));
        }
        else
        {
            activity.collectionService.fetchResourceSet(activity.resourceSetId,
                    new UnfavoriteSuccessListener(this),
                    new UnfavoriteErrorListener(this));
        }
    }
}
