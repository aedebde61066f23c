/*
 * Opens UserConcernActivity for the displayed user with the same two extras as the collection
 * button: the user id and the profile's gender. It needs the profile to have been loaded first.
 */
package com.valmeto.mike.micourse.user.info;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.userConcern.activity.UserConcernActivity;

final class ConcernClickListener implements View.OnClickListener {
    private UserInfoActivity activity;
    ConcernClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("UserId", activity.userId);
        intent.putExtra("UserGender", activity.profile.gender);
        intent.setClass(activity, UserConcernActivity.class);
        activity.startActivity(intent);
    }
}
