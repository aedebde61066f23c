/*
 * Opens CommentDetailActivity for one comment when its row is clicked, passing the comment's id as
 * an intent extra; the adapter supplies the context that both builds and starts the intent.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.comment.activity.CommentDetailActivity;
import com.valmeto.mike.micourse.comment.model.CommentItem;

final class CommentClickListener implements View.OnClickListener {
    private CommentAdapter adapter;
    private CommentItem comment;

    CommentClickListener(CommentAdapter adapter, CommentItem comment){
        this.adapter=adapter;
        this.comment=comment;
    }

    @Override
    public final void onClick(View view){
        Intent intent=new Intent();
        // The key here is "id", unlike the "DOCUMENT_ID" key used by the document listeners.
        intent.putExtra("id", comment.id);
        intent.setClass(adapter.getContext(), CommentDetailActivity.class);
        adapter.getContext().startActivity(intent);
    }
}
