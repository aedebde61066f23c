/*
 * Handles the move row of the document options dialog in mode 3. It closes that dialog, then opens
 * the collection picker with action 0, which titles it as a move and passes 0 to its list adapter.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class MoveToCollectionActionListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private LayoutDialog dialog;
    private DocumentBrief brief;

    MoveToCollectionActionListener(DocumentCollectionAdapter adapter,
                                   LayoutDialog dialog,
                                   DocumentBrief brief) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
    }

    @Override
    public final void onClick(View v) {
        // Closing the options dialog first keeps it from staying open beneath the picker.
        dialog.dismiss();
        DocumentCollectionAdapter.showCollectionSelectionDialog(adapter, brief, 0);
    }
}
