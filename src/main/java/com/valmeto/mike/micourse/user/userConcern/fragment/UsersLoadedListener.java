/*
 * Volley success callback for the user request: applies the returned list to the fragment's views,
 * then ends the list's refresh and loading state in either branch.
 */
package com.valmeto.mike.micourse.user.userConcern.fragment;

import android.view.View;

import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.user.UserBrief;

import java.util.List;

final class UsersLoadedListener implements Listener<List<UserBrief> >
{
    private UserFragment fragment;

    UsersLoadedListener(UserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(List<UserBrief> response)
    {
        // An empty result shows a message that depends on gender (1 or any other value) and hides
        // the list; the users list itself is left as it was.
        if (0 == response.size())
        {
            fragment.emptyText.setText(fragment.userGender == 1 ?
                                       2131165393 : 2131165341);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.GONE);
            fragment.emptyText.setVisibility(View.VISIBLE);
            fragment.stopListRefreshing();
        }
        else
        {
            // The list is replaced in place because the adapter holds this same object;
            // notifyDataSetChanged then redraws the rows.
            fragment.users.clear();
            fragment.users.addAll(response);
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyText.setVisibility(View.GONE);
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.stopListRefreshing();
        }
    }
}
