/*
 * Opens a detail screen for the tapped praise message. The screen is chosen from the entry's
 * getType() and getUnread(), and getTotal() is passed as the target's identifier. Type 1 goes to
 * CommentDetailActivity; any other type is routed by getUnread().
 */
package com.valmeto.mike.micourse.message.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.comment.activity.CommentDetailActivity;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;
import com.valmeto.mike.micourse.message.model.MessageEntry;
import com.valmeto.mike.micourse.paper.PaperDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.PaperSetDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.ResourceSetDetailActivity;

final class PraiseItemClickListener implements AdapterView.OnItemClickListener {

    private PraiseFragment fragment;

    PraiseItemClickListener(PraiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent();
        MessageEntry entry = (MessageEntry) parent.getItemAtPosition(position);

        // For type 1, the "type" extra is fixed to 0 and "category" carries getUnread().
        if (entry.getType() == 1) {
            // 点赞评论
            intent.setClass(fragment.activity, CommentDetailActivity.class);
            intent.putExtra("id", entry.getTotal());
            intent.putExtra("type", 0);
            intent.putExtra("category", entry.getUnread());
        } else {
            // 根据类别跳转到对应的详情页
            switch (entry.getUnread()) {
                // Case 0 sends the same extras the type-1 branch would send for getUnread() 0.
                // Example: getType() 2 with getUnread() 3 opens PaperSetDetailActivity with id =
                // getTotal() and name = getAvatarUrl().
                case 0:     // 评论
                    intent.setClass(fragment.activity, CommentDetailActivity.class);
                    intent.putExtra("id", entry.getTotal());
                    intent.putExtra("type", 0);
                    intent.putExtra("category", 0);
                    break;
                case 1:
                    intent.setClass(fragment.activity, DocDetailActivity.class);
                    // Only this case puts the identifier under "DOCUMENT_ID" instead of "id".
                    intent.putExtra("DOCUMENT_ID", entry.getTotal());
                    break;
                case 2:
                    intent.setClass(fragment.activity, PaperDetailActivity.class);
                    intent.putExtra("id", entry.getTotal());
                    break;
                case 3:
                    intent.setClass(fragment.activity, PaperSetDetailActivity.class);
                    intent.putExtra("id", entry.getTotal());
                    // For cases 3 and 4, the "name" extra is filled from getAvatarUrl().
                    intent.putExtra("name", entry.getAvatarUrl());
                    break;
                case 4:
                    intent.setClass(fragment.activity, ResourceSetDetailActivity.class);
                    intent.putExtra("id", entry.getTotal());
                    intent.putExtra("name", entry.getAvatarUrl());
                    break;

            }
        }
        fragment.startActivity(intent);


    }
}
