/*
 * Opens DocDetailActivity for a tapped row of the tag's document list, passing the document's id
 * as the DOCUMENT_ID extra and starting the activity from TagDocListFragment.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;

final class DocItemClickListener implements AdapterView.OnItemClickListener {
    private TagDocListFragment fragment;

    DocItemClickListener(TagDocListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds as long as every row of this list is a DocumentBrief.
        DocumentBrief doc = (DocumentBrief)parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getContext(), DocDetailActivity.class);
        intent.putExtra("DOCUMENT_ID", doc.id);
        fragment.startActivity(intent);
    }
}
