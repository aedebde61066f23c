package com.valmeto.mike.micourse.user;

import com.android.volley.Response;

final class AvatarPathListener implements Response.Listener {
    private UserActivity activity;

    AvatarPathListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a String, the uploaded avatar URL, and it is stored in avatarPath.
        String s = (String) response;
        activity.avatarPath = s;
        // editing (set by a save) sends the profile once more with the new avatar and is then cleared.
        if (activity.editing) {
            UserActivity.submitProfile(activity);
            activity.editing = false;
        }
    }
}
