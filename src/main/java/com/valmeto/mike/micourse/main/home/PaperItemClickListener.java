/*
 * Opens the paper detail screen for a tapped row, passing along the fields of the row's
 * PaperBrief.
 */
package com.valmeto.mike.micourse.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.PaperDetailActivity;

final class  PaperItemClickListener implements AdapterView.OnItemClickListener{
    private HomeFragment fragment;

    PaperItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PaperBrief paper = (PaperBrief) parent.getItemAtPosition(position);
        // The id, title, url and previewUrl values go out under exactly those keys, which the
        // detail screen has to read. The cast requires the adapter to hold PaperBrief items.
        Intent intent = new Intent();
        intent.setClass(fragment.activity, PaperDetailActivity.class);
        intent.putExtra("id", paper.id);
        intent.putExtra("title", paper.title);
        intent.putExtra("url", paper.url);
        intent.putExtra("previewUrl", paper.previewUrl);
        fragment.startActivity(intent);
    }
}
