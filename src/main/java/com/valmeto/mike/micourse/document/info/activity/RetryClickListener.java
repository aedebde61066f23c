/*
 * Retries the comment load when the empty text is tapped. It swaps the empty text for the spinner
 * and reuses the same listeners, so success and failure are handled as on the first load.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    private DocumentCommentActivity hostActivity;
    RetryClickListener(DocumentCommentActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onClick(View v) {
        hostActivity.emptyText.setVisibility(View.GONE);
        hostActivity.progressBar.setVisibility(View.VISIBLE);
        hostActivity.commentRepository.getResourceComments( hostActivity.documentId,hostActivity.commentsListener, hostActivity.commentsErrorListener);
    }

}
