/*
 * Opens UserInfoActivity for the tapped user, passing the user's numeric id as an extra.
 */
package com.valmeto.mike.micourse.user.myConcern;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.info.UserInfoActivity;

final class UserItemClickListener implements AdapterView.OnItemClickListener {
    private UserFragment fragment;

    UserItemClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        UserBrief item = (UserBrief) adapterView.getItemAtPosition(position);

        Intent intent = new Intent(fragment.getContext(), UserInfoActivity.class);

        // Stored as an int extra under USER_ID, so the receiving screen has to read it as an int.
        int id1 = item.id;

        intent.putExtra("USER_ID", id1);
        fragment.startActivity(intent);
    }
}
