/*
 * Runs after a profile update succeeds. It copies the sent nickname and icon URL into the
 * activity's UserDetail, passes that to the application, and marks the activity as saved. It then
 * opens DefaultConcerActivity with the uid and with the name and password extras the edit screen
 * was started with, and finishes this screen.
 */
package com.valmeto.mike.micourse.user;

import android.content.Intent;

import com.android.volley.Response;
import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.account.login.activity.DefaultConcerActivity;
import com.valmeto.mike.micourse.user.api.ProfileForm;

final class SaveSuccessListener implements Response.Listener {
    private UserEditActivity activity;
    private ProfileForm request;

    SaveSuccessListener(UserEditActivity activity, ProfileForm request) {
        super();
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onResponse(Object response) {
        // The toast appears only while saved is false.
        if (!activity.saved) {
            activity.showToast("保存成功");
        }
        // Only the nickname and avatar URL are copied into userDetail; the other edited fields
        // keep their previous values there.
        activity.userDetail.nickname = request.getNickName();
        activity.userDetail.avatarUrl = request.getIconUrl();
        ((MyApplication) activity.getApplication()).setUserProfile(activity.userDetail);

        activity.saved = true;
    	Intent intent = new Intent(activity, DefaultConcerActivity.class);
    	intent.putExtra(DefaultConcerActivity.KEY_UID, activity.sourceId);
    	intent.putExtra(DefaultConcerActivity.KEY_NAME, activity.
                getIntent().getStringExtra(DefaultConcerActivity.KEY_NAME));
    	intent.putExtra(DefaultConcerActivity.KEY_PASSWORD, activity.
                getIntent().getStringExtra(DefaultConcerActivity.KEY_PASSWORD));
    	activity.startActivity(intent);
    	activity.finish();
    }
}
