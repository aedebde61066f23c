/*
 * Volley success callback for the page-0 detail request. It copies the comment's author, time,
 * avatar, text and counts into CommentDetailActivity and shows them. It links the avatar and name
 * to that author's profile, and replaces the reply list with the first page. hasMore and page are
 * then set the same way as for later pages.
 */
package com.valmeto.mike.micourse.comment.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.detail.CommentDetail;
import com.valmeto.mike.micourse.network.ImageHelper;

final class DetailResponseListener implements Response.Listener<CommentDetail> {
    private CommentDetailActivity activity;

    DetailResponseListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(CommentDetail response) {
        CommentDetail detail = response;
        activity.userName = detail.userName;
        activity.time = detail.time;
        activity.avatarUrl = detail.avatarUrl;
        activity.content = detail.content;
        activity.likeCount = detail.likeCount;
        activity.commentCount = detail.commentCount;
        activity.liked = detail.liked;
        ImageHelper.create();
        // The default avatar drawable is passed for both fallback arguments of ImageHelper.load.
        ImageHelper.load(activity, activity.avatarView, activity.avatarUrl,
                R.drawable.default_avatar_45, R.drawable.default_avatar_45);
        activity.nameView.setText(activity.userName);
        int userId = detail.userId;
        // One listener is shared by avatar and name, so both open the same author's profile.
        UserInfoClickListener userInfoListener = new UserInfoClickListener(userId);
        activity.avatarView.setOnClickListener(userInfoListener);
        activity.nameView.setOnClickListener(userInfoListener);
        activity.contentView.setText(activity.content);
        activity.timeView.setText(activity.time);
        activity.likeCountView.setText("(" + activity.likeCount + ")");
        activity.commentCountView.setText("" + activity.commentCount);
        // Replacing rather than appending means a repeated loadDetail starts the reply list over.
        activity.items.clear();
        activity.items.addAll(detail.replies);
        activity.listAdapter.notifyDataSetChanged();
        CommentDetailActivity.updateHasMore(activity);
        activity.finishRefresh();
        // page moves past 0 only if a full page of 10 came back. Otherwise onLoadMore asks for
        // page 0 again and the short page is trimmed first.
        if (detail.replies.size() == 10) {
            activity.page++;
        }
    }
}
