/*
 * Binds UserBrief items into rows with an avatar, the nickname, a school and department line, and
 * a follow toggle icon. getView reuses rows through BriefViewHolder and loads the avatar via
 * ImageHelper. While editing is on, the icon reflects the user's followed flag and carries a
 * listener for the opposite action. Once disableEditing is called, the icon is hidden for every
 * row bound after that.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.network.ImageHelper;
import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.api.UserApi;
import com.valmeto.mike.micourse.user.api.UserApiImpl;

import java.util.List;

public final class UserListAdapter extends ArrayAdapter<UserBrief> {
    UserApi userApi;
    private boolean editable;

    public UserListAdapter(Context context, List<UserBrief> list) {
        super(context, android.R.layout.simple_list_item_1, list);
        userApi = UserApiImpl.create(context);
        editable = true;
        // ImageHelper.create() runs here, before any row is bound and ImageHelper.load is called.
        ImageHelper.create();
    }

    public final void disableEditing() {
        editable = false;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        BriefViewHolder holder;
        if (convertView == null) {
            view = View.inflate(getContext(), R.layout.thumb_message_item, null);
            holder = new BriefViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.thumb_icon);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.subtitleView = (TextView) view.findViewById(R.id.subtitle);
            holder.actionIcon = (ImageView) view.findViewById(R.id.action_icon);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (BriefViewHolder) view.getTag();
        }
        UserBrief user = getItem(position);
        holder.titleView.setText(user.nickname);
        // A null school or department is replaced by an empty string and written back into the
        // item, so the subtitle never reads null; e.g. school X with no department shows "X ".
        user.school = user.school == null ? "" : user.school;
        user.department = user.department == null ? "" : user.department;
        holder.subtitleView.setText(user.school + " " + user.department);
        ImageHelper.load(getContext(), holder.icon, user.avatarUrl, R.drawable.loading,
                R.drawable.loading);
        ImageView actionView = holder.actionIcon;
        if (editable) {
            if (user.followed) {
                showFollowedState(user, actionView);
            } else {
                showUnfollowedState(user, actionView);
            }
        } else {
            actionView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Sets the followed flag first, then the icon, and swaps in an UnfollowClickListener. It is
     * package-private, so other classes in this package can switch a row's state.
     */
    final void showFollowedState(UserBrief user, ImageView actionView) {
        user.followed = true;
        actionView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_follow));
        actionView.setOnClickListener(new UnfollowClickListener(this, actionView, user));
    }

    /**
     * Mirror of showFollowedState: clears the flag and installs a FollowClickListener.
     */
    final void showUnfollowedState(UserBrief user, ImageView actionView) {
        user.followed = false;
        actionView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_unfollow));
        actionView.setOnClickListener(new FollowClickListener(this, actionView, user));
    }
}
