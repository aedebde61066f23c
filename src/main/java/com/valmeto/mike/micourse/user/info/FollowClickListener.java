/*
 * Handles a click on the follow button by sending a mark or unmark request for the displayed user.
 * When MyApplication holds no login user id, it opens LoginActivity instead. The request's outcome
 * arrives at the activity's followListener or followErrorListener.
 */
package com.valmeto.mike.micourse.user.info;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.account.login.activity.LoginActivity;

final class FollowClickListener implements View.OnClickListener {
    private UserInfoActivity activity;
    FollowClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        if(((MyApplication)activity.getApplication()).getLoginUserId() != null) {
            // The current profile.verified flag picks the request: already followed means unmark,
            // otherwise mark. FollowResponseListener flips the flag once the server reports
            // success.
            if (activity.profile.verified) {
                activity.userService.unmarkUser(activity.userId, activity.followListener, activity.followErrorListener);
            } else {
                activity.userService.markUser(activity.userId, activity.followListener, activity.followErrorListener);
            }
        }else{
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
