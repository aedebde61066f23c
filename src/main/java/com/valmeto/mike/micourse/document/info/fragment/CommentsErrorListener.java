/*
 * Handles a failed comment request for DocumentCommentFragment by hiding the fragment's comment
 * list. It reads the fragment's package-private fields and does nothing while the fragment's
 * context is null.
 */
package com.valmeto.mike.micourse.document.info.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CommentsErrorListener implements Response.ErrorListener {
    private DocumentCommentFragment commentFragment;

    CommentsErrorListener(DocumentCommentFragment fragment){
        commentFragment=fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError e){
        if(commentFragment.context!=null) {
            commentFragment.listView.setVisibility(View.GONE);
        }
    }
}
