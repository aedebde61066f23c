/*
 * Opens the document detail screen for a tapped list row, passing the row item's id under the
 * DOCUMENT_ID extra.
 */
package com.valmeto.mike.micourse.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;

final class DocumentItemClickListener implements AdapterView.OnItemClickListener{
    private HomeFragment fragment;

    DocumentItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast throws ClassCastException if the adapter returns anything but DocumentBrief
        // items at this position.
        DocumentBrief document = (DocumentBrief) parent.getItemAtPosition(position);
        Intent intent = new Intent(parent.getContext(), DocDetailActivity.class);
        intent.putExtra("DOCUMENT_ID", document.id);
        fragment.startActivity(intent);
    }

}
