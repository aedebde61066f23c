package com.valmeto.mike.micourse.document.info.adapter;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;

/**
 * Click handler for a document header. It starts DocDetailActivity from the adapter's context and
 * passes the id under DOCUMENT_ID.
 */
final class DocumentHeaderClickListener implements View.OnClickListener {
    private DocumentBriefCardAdapter host;

    DocumentHeaderClickListener(DocumentBriefCardAdapter host){
        this.host=host;
    }

    @Override
    public final void onClick(View view){
        Intent intent=new Intent();
        // always opens the document with the fixed id 1
        intent.putExtra("DOCUMENT_ID",1);
        intent.setClass(host.getContext(), DocDetailActivity.class);
        host.getContext().startActivity(intent);
    }
}
