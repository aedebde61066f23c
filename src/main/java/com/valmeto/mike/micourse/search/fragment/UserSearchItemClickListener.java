/*
 * Opens the profile screen of a tapped user: the row's UserBrief is read back from the adapter
 * view and its id goes to UserInfoActivity under the extra key USER_ID.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.info.UserInfoActivity;

final class UserSearchItemClickListener implements AdapterView.OnItemClickListener {

    private UserSearchFragment fragment;

    UserSearchItemClickListener(UserSearchFragment f) {
        fragment = f;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getContext(), UserInfoActivity.class);
        // The cast holds only while the list's rows are UserBrief objects.
        UserBrief temp = (UserBrief) parent.getItemAtPosition(position);
        intent.putExtra("USER_ID", temp.id);
        fragment.getContext().startActivity(intent);
    }
}
