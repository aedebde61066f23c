/*
 * Handles the loaded documents: it hides the progress bar, sets the description text, appends the
 * documents and refreshes the adapter. It then shows the list and makes the print and favorite
 * buttons clickable.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

import com.android.volley.Response;

import java.util.List;

final class ResourceSetDetailLoadListener implements Response.Listener
{
    private ResourceSetDetailActivity activity;

    ResourceSetDetailLoadListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o)
    {
        List documents = (List) o;
        activity.progressBar.setVisibility(View.GONE);
        activity.descriptionView.setText(activity.description);
        // addAll appends, so a second load without clearing documents would list each item twice.
        activity.documents.addAll(documents);
        activity.adapter.notifyDataSetChanged();
        activity.listView.setVisibility(View.VISIBLE);
        activity.favoriteButton.setImageResource(2130838560);
        activity.printButton.setClickable(true);
        activity.favoriteButton.setClickable(true);
    }
}
