/*
 * Opens the comments screen for the current paper set, passing the set id and a fixed type so the
 * comments screen knows what kind of item the id refers to.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.comment.activity.CommentsActivity;

final class CommentsClickListener implements View.OnClickListener {

    private PaperSetDetailActivity activity;
    CommentsClickListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // The id is read at click time, so it is whatever id the activity holds when the button is
        // tapped.
        intent.putExtra("id", activity.id);
        // 资料集评论的类型 取为 3
        intent.putExtra("type", 3);
        intent.setClass(activity, CommentsActivity.class);
        activity.startActivity(intent);
    }
}
