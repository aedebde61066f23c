/*
 * Runs when the unfollow request fails: shows the retry toast using the button's context and
 * re-enables the button that UnfollowClickListener disabled. Both steps are skipped if the button
 * is null.
 */
package com.valmeto.mike.micourse.user.adapter;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * 取消关注失败之后的处理
 */
final class UnfollowErrorListener implements ErrorListener {
	private UnfollowClickListener parent;

	UnfollowErrorListener(UnfollowClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if (parent.button != null) {
			ToastUtil.show(parent.button.getContext(), R.string.txt_please_retry);
			parent.button.setEnabled(true);
		}
	}
}
