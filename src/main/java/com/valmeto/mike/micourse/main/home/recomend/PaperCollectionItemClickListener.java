/*
 * Opens PaperSetDetailActivity for a tapped paper-collection row, passing only the brief's id.
 */
package com.valmeto.mike.micourse.main.home.recomend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.activity.PaperSetDetailActivity;

final class PaperCollectionItemClickListener implements AdapterView.OnItemClickListener {
    private PaperColllectionFragment fragment;

    PaperCollectionItemClickListener(PaperColllectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list view rather than fragment.items, so the position goes
        // through the adapter the list holds.
        PaperCollectionBrief brief = (PaperCollectionBrief) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getContext(), PaperSetDetailActivity.class);
        intent.putExtra("id", brief.id);
        // Starts the activity through the fragment itself, whereas the document click listeners go
        // through the fragment's context.
        fragment.startActivity(intent);

    }
}
