/*
 * Opens CommentsActivity for the shown paper, passing the paper id under "id" and a fixed type of
 * 2; the id is read at click time, so it includes any deep-link override from onCreate.
 */
package com.valmeto.mike.micourse.paper;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.comment.activity.CommentsActivity;

    final class CommentClickListener implements View.OnClickListener
    {
        private PaperDetailActivity activity;

        CommentClickListener(PaperDetailActivity activity){
            this.activity = activity;
        }

        @Override
        public final void onClick(View v)
        {
            Intent intent = new Intent();
            intent.putExtra("id", activity.paperId);
            intent.putExtra("type", 2);
            intent.setClass(activity, CommentsActivity.class);
            activity.startActivity(intent);
        }
    }
