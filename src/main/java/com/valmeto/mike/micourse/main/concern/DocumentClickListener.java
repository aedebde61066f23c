/*
 * Opens DocDetailActivity for the tapped row, passing the document's id as the DOCUMENT_ID extra,
 * and starts it from the fragment.
 */
package com.valmeto.mike.micourse.main.concern;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;
import com.valmeto.mike.micourse.main.model.Document;

final class DocumentClickListener implements AdapterView.OnItemClickListener {
    private ConcernFragment fragment;

    DocumentClickListener(ConcernFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows outside the adapter's items, such as ListView headers and footers, report an id of
        // -1 and are ignored.
        if (id != -1) {
            Document doc = (Document)parent.getItemAtPosition(position);
            Intent intent = new Intent(parent.getContext(), DocDetailActivity.class);
            intent.putExtra("DOCUMENT_ID", doc.getId());
            fragment.startActivity(intent);
        }
    }
}
