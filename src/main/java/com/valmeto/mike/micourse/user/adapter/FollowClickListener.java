/*
 * Handles a follow tap: disables the button, then calls owner.userApi.markUser for brief.id with
 * success and error listeners that hold this object. The button stays disabled until one of those
 * listeners re-enables it, which blocks repeat taps while the request is pending.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.view.View;
import android.widget.ImageView;

import com.valmeto.mike.micourse.user.UserBrief;

/**
 * 用户列表中的"关注"点击事件
 * 
 */
final class FollowClickListener implements View.OnClickListener {
	final UserListAdapter owner;
	final ImageView button;
	final UserBrief brief;

	FollowClickListener(UserListAdapter owner, ImageView button,
			UserBrief brief) {
		this.owner = owner;
		this.button = button;
		this.brief = brief;
	}

	@Override
	public void onClick(View view) {
		button.setEnabled(false);
		owner.userApi.markUser(brief.id,
				new FollowSuccessListener(this),
				new FollowErrorListener(this));
	}
}
