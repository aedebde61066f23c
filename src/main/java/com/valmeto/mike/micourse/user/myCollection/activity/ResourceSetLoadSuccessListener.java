/*
 * Fills the resource set screen from a loaded DocCollection. It hides the progress bar, sets the
 * title and a prefixed description, appends the documents, shows the list and sets the star image.
 * The star and print buttons are made clickable only after their data is in place.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.docCollection.DocCollection;

final class ResourceSetLoadSuccessListener implements Response.Listener {

    private ResourceSetDetailActivity activity;
    ResourceSetLoadSuccessListener(ResourceSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DocCollection newResourceSet = (DocCollection) response;
        activity.progressBar.setVisibility(View.GONE);
        activity.title = newResourceSet.name;
        activity.titleBar.setTitle(activity.title);
        activity.description = "资料集描述：" + newResourceSet.summary;
        activity.descriptionView.setText(activity.description);

        // Appends to the existing list rather than replacing it, then notifies the adapter that
        // shares the list.
        activity.documents.addAll(newResourceSet.documents);
        activity.adapter.notifyDataSetChanged();
        activity.listView.setVisibility(View.VISIBLE);

        // isCollected true shows the empty star, and false shows the filled one.
        activity.collected = newResourceSet.isCollected;
        activity.favoriteButton.setClickable(true);
        if (newResourceSet.isCollected) {
            activity.favoriteButton.setImageResource(R.drawable.without_star);
        } else {
            activity.favoriteButton.setImageResource(R.drawable.paper_star);
        }

        // This is the value PrintClickListener compares against the user's points before
        // downloading.
        activity.requiredPoints = newResourceSet.count;
        activity.printButton.setClickable(true);
    }
}
