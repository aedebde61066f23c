/*
 * Opens the paper set detail screen for the collection brief given at construction.
 */
package com.valmeto.mike.micourse.main.home;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.activity.PaperSetDetailActivity;

final class PaperSetClickListener implements View.OnClickListener {
    private HomeFragment fragment;
    private PaperCollectionBrief brief;

    PaperSetClickListener(HomeFragment fragment, PaperCollectionBrief brief) {
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    public final void onClick(View v) {
        // Every click sends the brief's id and name, a type of 4 and a fixed description string.
        // The brief is held by this listener, so each set view needs its own instance.
        Intent intent = new Intent();
        intent.setClass(fragment.activity, PaperSetDetailActivity.class);
        intent.putExtra("id", brief.id);
        intent.putExtra("name", brief.name);
        intent.putExtra("type", 4);
        intent.putExtra("description", "文集描述");
        fragment.startActivity(intent);
    }
}
