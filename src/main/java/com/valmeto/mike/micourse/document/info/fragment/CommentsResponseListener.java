/*
 * Applies a successful comment response to DocumentCommentFragment: it replaces the shared
 * comments list, sets the rate header's count text, refreshes the adapter and shows the list.
 */
package com.valmeto.mike.micourse.document.info.fragment;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.model.CommentItem;

import java.util.List;

final class CommentsResponseListener implements Response.Listener<List<CommentItem>>{
    private DocumentCommentFragment commentFragment;

    CommentsResponseListener(DocumentCommentFragment fragment){
        commentFragment=fragment;
    }

    @Override
    public final void onResponse(List<CommentItem> response){
        List<CommentItem> comments = response;
        if(commentFragment.context!=null) {
            // The list is refilled in place because the adapter holds this same list object;
            // assigning a new list would leave the adapter showing the old rows.
            commentFragment.comments.clear();
            commentFragment.comments.addAll(comments);

            // An empty response shows the no_comment string; otherwise the text embeds the size,
            // so 12 comments give a text containing 12.
            if(comments.size()==0) {
                commentFragment.rateView.setCommentNumberText(commentFragment.context.getString(R.string.no_comment));
            }
            else {
                commentFragment.rateView.setCommentNumberText("共有 " + comments.size() + " 条评论");
            }

            commentFragment.adapter.notifyDataSetChanged();
            commentFragment.listView.setVisibility(View.VISIBLE);
        }
    }
}
