/*
 * Caches the seven child views of one comment_item row; CommentAdapter keeps it as the row's tag
 * and reuses it when the row is recycled.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * 评论列表的视图缓存容器
 */
final class CommentViewHolder
{
	EmojiconTextView titleView;
	TextView     sourceView;
	EmojiconTextView contentView;
	TextView timeView;
	TextView praiseCountView;
	TextView replyCountView;
	ImageView avatar;

	private CommentViewHolder()
	{
	}

	/**
	 * Its argument is ignored; it only chains to the private constructor.
	 */
	CommentViewHolder( byte unused )
	{
		this();
	}
    
}
