/*
 * Handles a tapped row on the resource-set detail list: it takes the DocumentBrief at that
 * position from the adapter view and opens DocDetailActivity with the document's id under
 * "DOCUMENT_ID".
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.info.activity.DocDetailActivity;

final class ResourceSetDetailItemClickListener implements AdapterView.OnItemClickListener
{
    private ResourceSetDetailActivity activity;

    ResourceSetDetailItemClickListener(ResourceSetDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The item is read through the parent's adapter rather than the activity's documents list,
        // and the cast requires every item to be a DocumentBrief.
        DocumentBrief document = (DocumentBrief) parent.getItemAtPosition(position);
        Intent intent = new Intent(parent.getContext(), DocDetailActivity.class);
        intent.putExtra("DOCUMENT_ID", document.id);
        activity.startActivity(intent);
    }
}
