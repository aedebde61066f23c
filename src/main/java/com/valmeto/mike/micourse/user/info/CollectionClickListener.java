/*
 * Opens UserCollectionActivity for the displayed user, passing the user id and the gender from the
 * loaded profile. The activity's profile is only set once ProfileResponseListener has run, and
 * this click reads it directly.
 */
package com.valmeto.mike.micourse.user.info;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.userCollection.activity.UserCollectionActivity;

final class CollectionClickListener implements View.OnClickListener {
    private UserInfoActivity activity;
    CollectionClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("UserId", activity.userId);
        intent.putExtra("UserGender", activity.profile.gender);
        intent.setClass(activity, UserCollectionActivity.class);
        activity.startActivity(intent);
    }
}
