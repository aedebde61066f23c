/*
 * Click listener for a single row that captures the row's document brief and position at
 * construction. On click it hands both to a static helper on DocumentCollectionAdapter.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;

/**
 * Row-level click handler that opens the document options via showOptionsDialog.
 */
final class DocOptionsClickListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private DocumentBrief brief;
    private int index;

    DocOptionsClickListener(DocumentCollectionAdapter adapter, DocumentBrief brief, int index) {
        this.adapter = adapter;
        this.brief = brief;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Both values are fixed when the listener is built, so the options open for the row as it
        // was when bound.
        DocumentCollectionAdapter.showOptionsDialog(this.adapter, this.brief, this.index);
    }
}
