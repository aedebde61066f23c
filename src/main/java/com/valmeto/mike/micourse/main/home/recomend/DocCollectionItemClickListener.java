/*
 * Opens ResourceSetDetailActivity for a tapped collection row, passing that collection's id and
 * name as intent extras.
 */
package com.valmeto.mike.micourse.main.home.recomend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.activity.ResourceSetDetailActivity;

final class DocCollectionItemClickListener implements AdapterView.OnItemClickListener {
    private DocCollectionFragment fragment;

    DocCollectionItemClickListener(DocCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // start collection detail activity
        Intent intent = new Intent(fragment.getContext(), ResourceSetDetailActivity.class);
        // The item is read through the list view rather than from fragment.items, so the tapped
        // position is mapped by whatever adapter the list holds before the cast.
        DocCollectionBrief collection = (DocCollectionBrief) parent.getItemAtPosition(position);
        intent.putExtra("id", collection.id);
        intent.putExtra("name", collection.name);
        fragment.getContext().startActivity(intent);
    }
}
