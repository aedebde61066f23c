/*
 * Opens the detail screen for a tapped document collection, reading the row back from the adapter
 * view and handing its id and name to ResourceSetDetailActivity as intent extras.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.activity.ResourceSetDetailActivity;

final class DocCollectionItemClickListener implements AdapterView.OnItemClickListener {
    private DocCollectionSearchFragment fragment;

    DocCollectionItemClickListener(DocCollectionSearchFragment f) {
        fragment = f;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getContext(), ResourceSetDetailActivity.class);
        // The cast holds only while this listener is set on a list whose items are
        // DocCollectionBrief.
        DocCollectionBrief item = (DocCollectionBrief)
                parent.getItemAtPosition(position);
        intent.putExtra("id", item.id);
        intent.putExtra("name", item.name);
        fragment.getContext().startActivity(intent);
    }
}
