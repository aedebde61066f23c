/*
 * Opens the detail screen for a tapped document, passing its id under the "DOCUMENT_ID" extra.
 */
package com.valmeto.mike.micourse.document.homework;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;

final class DocumentClickListener implements AdapterView.OnItemClickListener {

    private HomeworkActivity activity;

    DocumentClickListener(HomeworkActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item is looked up through the adapter view at the tapped position and then cast, so
        // every clickable row must hold a DocumentBrief.
        DocumentBrief document = (DocumentBrief) adapterView.getItemAtPosition(i);
        Intent intent = new Intent();
        intent.putExtra("DOCUMENT_ID",document.id);
        intent.setClass(activity, DocDetailActivity.class);
        activity.startActivity(intent);
    }
}
