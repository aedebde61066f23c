/*
 * Opens PaperDetailActivity for a tapped row of the PaperFragment list. It passes the row's
 * PaperBrief id, title and preview URL as intent extras under the keys "id", "title" and
 * "previewUrl".
 */
package com.valmeto.mike.micourse.main.home.recomend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.PaperDetailActivity;

final class PaperItemClickListener implements AdapterView.OnItemClickListener {
    private PaperFragment fragment;

    PaperItemClickListener(PaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getContext(), PaperDetailActivity.class);
        // The row is read through the parent AdapterView, and the cast requires that view's
        // adapter to hold PaperBrief items.
        PaperBrief item = (PaperBrief) parent.getItemAtPosition(position);
        intent.putExtra("id", item.id);
        intent.putExtra("title", item.title);
        intent.putExtra("previewUrl", item.previewUrl);
        fragment.getContext().startActivity(intent);
    }
}
