/*
 * Binds a list of Comment objects to comment_item rows. getView inflates a row the first time,
 * caches its child views in a CommentViewHolder kept as the row's tag, and on a recycled row reads
 * that holder back and overwrites every field for the new position. Each bind also attaches a new
 * CommentClickListener that holds this adapter and the comment, and that listener reads the
 * adapter's context to open the detail screen.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.list.Comment;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.network.ImageHelper;
import com.valmeto.mike.micourse.widget.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;

/**
 * 评论列表的适配器
 */
public final class CommentAdapter extends BaseAdapter
{
	/**
	 * The constructor always overwrites this with the caller's own list, so a null argument makes
	 * getCount throw.
	 */
	private ArrayList<Comment> comments = new ArrayList<Comment>();
    /**
     * Package-visible so CommentClickListener can start activities with it.
     */
    Context context;

    public CommentAdapter( Context context, ArrayList<Comment> comments )
    {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public final int getCount()
    {
        return comments.size();
    }

    @Override
    public final Object getItem( int position )
    {
        // Returns null for every position; rows are filled from the list directly.
        return null;
    }

    @Override
    public final long getItemId( int position )
    {
        return 0;
    }

    @Override
    public final View getView( int position, View convertView, ViewGroup parent )
    {

        final Comment comment = comments.get( position );
        // A null convertView means the list has no row to reuse, so a new one is built.
        if ( convertView == null )
        {	
        	
        	// Inflated with no parent, so the row is returned unattached and the list adds it
        	// itself.
        	convertView = LayoutInflater.from( context ).inflate( R.layout.comment_item, null );
        	// The byte value only selects the package-visible constructor and is not read.
        	CommentViewHolder holder = new CommentViewHolder( (byte) 0 ); 
        	
        	holder.sourceView = (TextView) convertView.findViewById( R.id.comment_source );
            holder.titleView = (EmojiconTextView) convertView.findViewById( R.id.comment_title );
            holder.contentView = (EmojiconTextView) convertView.findViewById( R.id.comment_content );
            holder.praiseCountView = (TextView) convertView.findViewById( R.id.praise_count );
            holder.replyCountView = (TextView) convertView.findViewById( R.id.reply_count );
            holder.timeView = (TextView) convertView.findViewById( R.id.content_time );
            holder.avatar = (CircleImageView) convertView.findViewById( R.id.avatar );
            
            
            holder.titleView.setText( comment.userName );
            holder.contentView.setText( comment.content );
            Log.i("MY COMMENT", "PRAISENUM: " + comment.praiseCount);
            holder.praiseCountView.setText( "" + comment.praiseCount );
            holder.replyCountView.setText( "" + comment.replyCount );
            // The category picks the label: category 2 with source title "Intro" shows "来自文章:
            // Intro".
            holder.sourceView.setText("来自" + getSourceName(comment.category) + ": " + comment.sourceTitle);
            holder.timeView.setText( TimeUtil.format( comment.time, "yyyy-MM-dd HH:mm:ss"));
            
            ImageHelper.load( context, holder.avatar, comment.avatarUrl, 
					R.drawable.avatar_default, R.drawable.avatar_default);
            // Replaced on every bind because each listener holds the comment it was built for, and
            // a stale one would open an earlier position's comment.
            convertView.setOnClickListener(new CommentClickListener(this, comment));
            
        
            convertView.setTag( holder );
        }
        else
        {
            // Every field is rewritten because the reused row still shows whatever position it
            // displayed last.
            CommentViewHolder holder = (CommentViewHolder) convertView.getTag();
            
            holder.titleView.setText( comment.userName );
            holder.contentView.setText( comment.content );
            holder.praiseCountView.setText( "" + comment.praiseCount );
            holder.replyCountView.setText( "" + comment.replyCount );
            holder.sourceView.setText("来自" + getSourceName(comment.category) + ": " + comment.sourceTitle);
            holder.timeView.setText( TimeUtil.format( comment.time, "yyyy-MM-dd HH:mm:ss") );
            
            ImageHelper.load( context, holder.avatar, comment.avatarUrl, 
					R.drawable.avatar_default, R.drawable.avatar_default);
            convertView.setOnClickListener(new CommentClickListener(this, comment));
            
        }
        return convertView;
    }
    
    /**
     * Maps a category number to a label: 0 to 4 each have one, and any other value, such as 7 or
     * -1, gets "未知来源", so the result is never null.
     */
    private static String getSourceName( int sourceType )
    {
    	String sourceName = null;
    	switch( sourceType )
    	{
    	case 0:
    		sourceName = "反馈";
    		break;
    	case 1:
    		sourceName = "资料";
    		break;
    	case 2:
    		sourceName = "文章";
    		break;
    	case 3:
    		sourceName = "文章集";
    		break;
    	case 4:
    		sourceName = "资料集";
    		break;
    	default:
    		sourceName = "未知来源";
    		break;
    	}
    	return sourceName;
    	
    }
}
