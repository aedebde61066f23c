/*
 * Opens CommentDetailActivity for one comment, passing its id and category as the extras "id" and
 * "category".
 */
package com.valmeto.mike.micourse.user.adapter;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.comment.activity.CommentDetailActivity;
import com.valmeto.mike.micourse.comment.list.Comment;

/**
 * 评论点击监听事件，打开评论详情
 */
final class CommentClickListener implements View.OnClickListener
{
	private CommentAdapter adapter;
	private Comment comment;
	
	CommentClickListener( CommentAdapter adapter, Comment comment)
	{
		this.adapter = adapter;
		this.comment = comment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context.getApplicationContext(), CommentDetailActivity.class);
		intent.putExtra("id", comment.id);
		intent.putExtra("category", comment.category);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK, and the adapter's context is not known to be one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    adapter.context.startActivity(intent);
	}

}
