/*
 * Opens the user info screen for a clicked row. The row's UserBrief is read back from the list and
 * its id is passed as the "USER_ID" extra.
 */
package com.valmeto.mike.micourse.user.userConcern.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.info.UserInfoActivity;

final class UserItemClickListener implements AdapterView.OnItemClickListener
{
    private UserFragment fragment;

    UserItemClickListener(UserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        UserBrief userBrief = (UserBrief)parent.getItemAtPosition(position);
        // The intent uses the fragment's context and is started through the fragment, so the
        // fragment must still be attached to an activity when the click arrives.
        Intent intent = new Intent(fragment.getContext(), UserInfoActivity.class);
        intent.putExtra("USER_ID", userBrief.id);
        fragment.startActivity(intent);
    }
}
