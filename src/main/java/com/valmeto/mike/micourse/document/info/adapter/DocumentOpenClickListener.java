/*
 * Opens the document detail screen for a fixed document id, passing it as the DOCUMENT_ID extra
 * and starting the screen from the adapter's context.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;

final class DocumentOpenClickListener implements View.OnClickListener {
    private DocumentBriefAdapter adapter;
    private int documentId;

    DocumentOpenClickListener(DocumentBriefAdapter adapter, int documentId) {
        this.adapter = adapter;
        this.documentId = documentId;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("DOCUMENT_ID", documentId);
        intent.setClass(adapter.getContext(), DocDetailActivity.class);
        adapter.getContext().startActivity(intent);
    }
}
