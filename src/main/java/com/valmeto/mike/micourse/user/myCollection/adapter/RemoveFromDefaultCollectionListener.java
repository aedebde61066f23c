/*
 * Wired to the download row of the options dialog in mode 3, it closes the dialog and then starts
 * a download of the brief. The URL and file name are built the same way as in downloadDocument.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.view.View;

import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class RemoveFromDefaultCollectionListener implements View.OnClickListener {
    private DocumentCollectionAdapter adapter;
    private LayoutDialog dialog;
    private DocumentBrief brief;

    RemoveFromDefaultCollectionListener(DocumentCollectionAdapter adapter,
                                        LayoutDialog dialog,
                                        DocumentBrief brief) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.brief = brief;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // For id 7, name "notes" and ext "pdf", this requests "?id=7" on the download URL, saves
        // the file as "notes.pdf", and passes the brief's size along.
        DownloadManager.getInstance(adapter.context).download(ApiUrls.downloadResourceUrl + "?id=" + brief.id, brief.name + "." + brief.ext, brief.size, null);
    }
}
