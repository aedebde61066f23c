/*
 * Handles the server reply to a follow or unfollow request. On success it flips profile.verified,
 * swaps the follow button image to match and shows a toast for that direction. On failure it shows
 * the same toast as FollowErrorListener.
 */
package com.valmeto.mike.micourse.user.info;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class FollowResponseListener implements Response.Listener {
    private UserInfoActivity activity;

    FollowResponseListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        Response2 response2 = (Response2) response;

        if (activity.progressBar == null) {
            return;
        }

        // The flag is flipped locally instead of refetching the profile. The two images used here
        // must therefore match the ones ProfileResponseListener picks for each state.
        if (response2.success) {
            if (activity.profile.verified) {
                // change to "unverified" state
                activity.profile.verified = false;
                activity.followButton.setImageResource(2130838510);
                ToastUtil.show(activity, activity.getString(2131165470));
            } else {
                // change to "verified" state
                activity.profile.verified = true;
                activity.followButton.setImageResource(2130838722);
                ToastUtil.show(activity, activity.getString(2131165468));
            }
        } else {
            // show failure tip
            ToastUtil.show(activity, activity.getString(2131165469));
        }
    }
}
