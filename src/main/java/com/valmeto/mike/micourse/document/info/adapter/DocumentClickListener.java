/*
 * Opens DocDetailActivity for the document bound to a row, passing its id under "DOCUMENT_ID"; the
 * adapter's context both builds the intent and starts the activity.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.document.DocumentInfo;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;

final class DocumentClickListener implements View.OnClickListener {
    private DocumentAdapter adapter;
    private DocumentInfo document;

    DocumentClickListener(DocumentAdapter adapter,DocumentInfo document){
        this.adapter=adapter;
        this.document=document;
    }

    @Override
    public final void onClick(View view){
        Intent intent=new Intent();
        // This is the same key that DocumentHeaderClickListener uses and that
        // DocumentCommentFragment reads from its arguments.
        intent.putExtra("DOCUMENT_ID",document.id);
        intent.setClass(adapter.getContext(), DocDetailActivity.class);
        adapter.getContext().startActivity(intent);
    }
}
