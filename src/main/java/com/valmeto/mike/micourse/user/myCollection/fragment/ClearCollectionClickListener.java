/*
 * Handles the second menu option for a type-1 collection: it asks the user collection service for
 * all documents and then closes the menu.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.widget.LayoutDialog;

final class ClearCollectionClickListener implements View.OnClickListener {

    /**
     * Package-visible so both result listeners can reach the fragment through it.
     */
    final DocCollectionAdapter adapter;

    private LayoutDialog dialog;

    ClearCollectionClickListener(DocCollectionAdapter adapter, LayoutDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The result goes to DocBriefsResponseListener.onResponse and a failure to
        // DocErrorListener.onErrorResponse.
        adapter.fragment.userCollectionService.fetchAllDocuments(new DocBriefsResponseListener(this),
                new DocErrorListener(this));
        dialog.dismiss();
    }
}
