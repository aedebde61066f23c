/*
 * Requests print details for the current document as a RESOURCE item; the reply goes to
 * printListener and failures go to loadErrorListener.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.view.View;

import com.valmeto.mike.micourse.print.model.PrintItem;

final class PrintClickListener implements View.OnClickListener {

    private DocDetailActivity hostActivity;

    PrintClickListener(DocDetailActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onClick(View v) {
        PrintItem item = new PrintItem();
        // Uses the loaded document's id rather than documentId, so the detail must already be
        // loaded.
        item.id = hostActivity.document.id;
        item.type = "RESOURCE";
        hostActivity.printManager.getItemDetail(item,hostActivity.printListener, hostActivity.loadErrorListener);
    }
}
