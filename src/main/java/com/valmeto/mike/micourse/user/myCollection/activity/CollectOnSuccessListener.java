/*
 * After a successful request from the collect toggle, sets the activity's isPrivate flag to false
 * and shows the paper_star image, so the next click takes the other branch of the toggle.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;

final class CollectOnSuccessListener implements Response.Listener {

    private CollectToggleListener toggle;
    CollectOnSuccessListener(CollectToggleListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public final void onResponse(Object response) {
        toggle.activity.isPrivate = false;
        toggle.activity.favoriteButton.setImageResource(R.drawable.paper_star);
    }
}
