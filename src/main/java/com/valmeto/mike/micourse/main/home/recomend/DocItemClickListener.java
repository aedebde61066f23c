/*
 * Opens DocDetailActivity for a tapped document row, passing the brief's id under the DOCUMENT_ID
 * extra.
 */
package com.valmeto.mike.micourse.main.home.recomend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;

final class DocItemClickListener implements AdapterView.OnItemClickListener {
    private DocFragment fragment;

    DocItemClickListener(DocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read back through the list itself, which maps the tapped position through its
        // adapter before the cast to DocumentBrief.
        DocumentBrief documentBrief = (DocumentBrief) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getContext(), DocDetailActivity.class);
        intent.putExtra("DOCUMENT_ID", documentBrief.id);
        fragment.getContext().startActivity(intent);
    }
}
