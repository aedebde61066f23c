/*
 * After a successful request from the collect toggle, sets the activity's isPrivate flag to true
 * and shows the without_star image, so the next click takes the other branch of the toggle.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;

final class UncollectOnSuccessListener implements Response.Listener {
    private CollectToggleListener toggle;
    UncollectOnSuccessListener(CollectToggleListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public final void onResponse(Object response) {
        toggle.activity.isPrivate = true;
        toggle.activity.favoriteButton.setImageResource(R.drawable.without_star);
    }
}
