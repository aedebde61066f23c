/*
 * Opens CommentDetailActivity for the tapped comment message, passing values from the tapped
 * MessageEntry as the extras "id", "type" and "category".
 */
package com.valmeto.mike.micourse.message.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.comment.activity.CommentDetailActivity;
import com.valmeto.mike.micourse.message.model.MessageEntry;

final class CommentItemClickListener implements AdapterView.OnItemClickListener {

    private CommentFragment fragment;

    CommentItemClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        MessageEntry entry = (MessageEntry) parent.getItemAtPosition(position);
        // 根据类别跳转评论
        Intent intent = new Intent();
        intent.setClass(fragment.activity, CommentDetailActivity.class);
        // The "id" extra takes getTotal(), and the "category" extra takes getUnread().
        intent.putExtra("id", entry.getTotal());
        // Example: getUnread() 2 with getType() 5 sends type 5 and category 2. getUnread() 0 sends
        // type 1 and category 0, whatever getType() returns.
        if (entry.getUnread() != 0)
            intent.putExtra("type", entry.getType());
        else
            intent.putExtra("type", 1);
        intent.putExtra("category", entry.getUnread());
        fragment.startActivity(intent);



    }
}
