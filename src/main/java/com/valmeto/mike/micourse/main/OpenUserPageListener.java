/*
 * Opens the user page, passing the stored user's profile as the USER extra. It launches through
 * the activity on the fragment's behalf with request code 101.
 */
package com.valmeto.mike.micourse.main;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.UserActivity;
import com.valmeto.mike.micourse.user.UserInfo2;

final class OpenUserPageListener implements View.OnClickListener {

    private UserCenterFragment fragment;
    private UserInfo2 user;

    OpenUserPageListener(UserCenterFragment fragment, UserInfo2 user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), UserActivity.class);
        intent.putExtra("USER", user.profile);
        // startActivityFromFragment routes the result to this fragment's onActivityResult rather
        // than the activity's; profile is read at click time, not at construction.
        fragment.getActivity().startActivityFromFragment(
                fragment,
                intent,
                101);
    }
}
