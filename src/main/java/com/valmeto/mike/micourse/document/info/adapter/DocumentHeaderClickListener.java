/*
 * Opens DocDetailActivity for a document id given at construction, using the host adapter's
 * context. Unlike DocumentClickListener, it needs only the id rather than a whole item, and it
 * passes the id under "DOCUMENT_ID".
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;

final class DocumentHeaderClickListener implements View.OnClickListener {
    private DocumentBriefCardAdapter host;
    private int documentId;

    DocumentHeaderClickListener(DocumentBriefCardAdapter host, int documentId){
        this.host=host;
        this.documentId=documentId;
    }

    @Override
    public final void onClick(View view){
        Intent intent=new Intent();
        intent.putExtra("DOCUMENT_ID",documentId);
        intent.setClass(host.getContext(), DocDetailActivity.class);
        host.getContext().startActivity(intent);
    }
}
