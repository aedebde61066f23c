/*
 * Logs the user out through UserCenterFragment and starts the login activity. It then finishes the
 * activity hosting the fragment, which removes that activity from the back stack.
 */
package com.valmeto.mike.micourse.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.account.login.activity.LoginActivity;

final class LogoutListener implements View.OnClickListener {

    private UserCenterFragment fragment;

    LogoutListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        UserCenterFragment.logout(fragment);
        Context context = fragment.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        fragment.startActivity(intent);
        // getActivity() is non-null only while the fragment is attached, so the click must come
        // while it is.
        fragment.getActivity().finish();
    }
}
