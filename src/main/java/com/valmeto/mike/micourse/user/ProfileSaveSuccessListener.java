/*
 * Volley success callback for the profile save: it copies the submitted nickname and icon URL into
 * userInfo, stores userInfo in MyApplication and sets editing.
 */
package com.valmeto.mike.micourse.user;

import com.android.volley.Response;
import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.user.api.ProfileForm;

final class ProfileSaveSuccessListener implements Response.Listener {
    private UserActivity activity;
    private ProfileForm profile;

    ProfileSaveSuccessListener(UserActivity activity, ProfileForm profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public void onResponse(Object response) {
        // The toast shows only while editing is false; AvatarPathListener clears the flag after
        // its resubmission, and this method sets it again.
        if (!activity.editing) {
            activity.showToast("保存成功");
        }
        activity.userInfo.nickname = profile.getNickName();
        activity.userInfo.avatarUrl = (profile.getIconUrl());
        MyApplication app = (MyApplication) activity.getApplication();
        app.setUserProfile(activity.userInfo);
        activity.editing = true;
    }
}
