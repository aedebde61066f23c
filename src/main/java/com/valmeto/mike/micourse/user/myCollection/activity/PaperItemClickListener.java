/*
 * Opens the paper detail screen for a tapped list item. It reads the PaperBrief from the adapter
 * at the clicked position and passes its id, title and preview URL as extras.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.PaperDetailActivity;

final class PaperItemClickListener implements AdapterView.OnItemClickListener {

    private PaperSetDetailActivity activity;
    PaperItemClickListener(PaperSetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads through the AdapterView rather than from a list in the activity; the cast requires
        // every item the adapter returns to be a PaperBrief.
        PaperBrief brief = (PaperBrief) parent.getItemAtPosition(position);

        Intent intent = new Intent();
        intent.setClass(activity, PaperDetailActivity.class);
        intent.putExtra("id", brief.id);
        intent.putExtra("title", brief.title);
        intent.putExtra("previewUrl", brief.previewUrl);
        activity.startActivity(intent);
    }
}
