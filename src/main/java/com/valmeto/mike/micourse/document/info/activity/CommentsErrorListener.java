/*
 * When loading comments fails, hides the spinner and shows the empty text, which
 * RetryClickListener makes tappable to request the list again.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CommentsErrorListener implements Response.ErrorListener {

    private DocumentCommentActivity hostActivity;

    CommentsErrorListener(DocumentCommentActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        hostActivity.progressBar.setVisibility(View.GONE);
        hostActivity.emptyText.setVisibility(View.VISIBLE);
    }
}
