/*
 * Applies a refreshed user detail. It stores the detail as the application-wide profile, copies
 * fields into the fragment's cached userInfo when one exists, and rebinds the views once the
 * fragment's root view has been created.
 */
package com.valmeto.mike.micourse.main;

import com.android.volley.Response;
import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.user.UserDetail;

final class RefreshUserListener implements Response.Listener {

    private UserCenterFragment fragment;

    RefreshUserListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        UserDetail responseBody = (UserDetail)response;
        new StringBuilder("refresh user mili:").append(responseBody.followCount);
        ((MyApplication)fragment.getActivity().getApplication()).setUserProfile(responseBody);
        if(fragment.userInfo != null) {
            fragment.userInfo.profile = responseBody;
            fragment.userInfo.nickname = responseBody.nickname;
            fragment.userInfo.gender = responseBody.followCount;
            fragment.userInfo.schoolName = responseBody.avatarUrl;
            if(fragment.rootView != null) fragment.bindUserInfo(fragment.rootView, fragment.userInfo);
        }
    }
}
