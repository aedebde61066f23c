package com.valmeto.mike.micourse.comment.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.comment.reply.Reply;

/**
 * Opens the input to answer the tapped reply, with its poster in the hint. Header and footer rows
 * carry no reply and are ignored.
 */
final class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    private CommentDetailActivity activity;

    ReplyItemClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof Reply)) {
            return;
        }
        Reply reply = (Reply) item;
        activity.selectedIndex = activity.items.indexOf(reply);
        CommentDetailActivity.showReplyInput(activity, "回复 " + reply.poster);
        CommentDetailActivity.showKeyboard(activity);
    }
}
