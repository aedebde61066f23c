package com.valmeto.mike.micourse.comment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.comment.list.Comment;

/**
 * Opens CommentDetailActivity for the tapped comment, passing its id as "id" and the list's type
 * as "category". Header and footer rows carry no comment and are ignored.
 */
final class CommentItemClickListener implements AdapterView.OnItemClickListener {
    private CommentsActivity activity;

    CommentItemClickListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof Comment)) {
            return;
        }
        Comment comment = (Comment) item;
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        intent.putExtra("id", comment.id);
        intent.putExtra("category", activity.type);
        activity.startActivity(intent);
    }
}
