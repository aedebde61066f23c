/*
 * Applies a fetched user list to UserFragment. It marks each user, swaps the list in place, shows
 * it instead of the spinner and ends the refresh.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.user.UserBrief;

import java.util.List;

final class UsersResponseListener implements Response.Listener {
    private UserFragment fragment;

    UsersResponseListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        List<UserBrief> users = (List<UserBrief>) obj;
        // Everyone on this list is someone the user follows, so each row offers the unfollow.
        for (UserBrief user : users) user.followed = true;
        // Cleared and refilled rather than replaced, because the adapter holds this same list
        // object.
        fragment.users.clear();
        fragment.users.addAll(users);
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.finishRefresh();
    }
}
