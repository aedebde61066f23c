/*
 * Opens the comment screen for the document shown by the host activity, passing its documentId
 * through DocumentCommentActivity.start.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

final class CommentClickListener implements View.OnClickListener {

    private DocDetailActivity hostActivity;

    CommentClickListener(DocDetailActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onClick(View v) {
        DocumentCommentActivity.start(hostActivity,hostActivity.documentId);
    }
}
