/*
 * Opens PaperDetailActivity for a tapped row of the tag's paper list, reading the row's PaperBrief
 * from the adapter view and passing its id under the extra key "id". The activity context comes
 * from the fragment, which has to be attached when the tap arrives.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.PaperDetailActivity;

final class PaperItemClickListener implements AdapterView.OnItemClickListener {
    private TagPaperListFragment fragment;

    PaperItemClickListener(TagPaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PaperBrief paper = (PaperBrief) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), PaperDetailActivity.class);
        intent.putExtra("id", paper.id);
        fragment.startActivity(intent);
    }

}
