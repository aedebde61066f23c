/*
 * Opens the resource set detail screen for the document collection brief given at construction.
 */
package com.valmeto.mike.micourse.main.home;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.activity.ResourceSetDetailActivity;

final class ResourceSetClickListener implements View.OnClickListener {
    private HomeFragment fragment;
    private DocCollectionBrief brief;

    ResourceSetClickListener(HomeFragment fragment, DocCollectionBrief brief) {
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    public final void onClick(View v) {
        // Every click sends the brief's id and name, a type of 4 and a fixed description string.
        // The brief is held by this listener, so each collection view needs its own instance.
        Intent intent = new Intent();
        intent.setClass(fragment.activity, ResourceSetDetailActivity.class);
        intent.putExtra("id", brief.id);
        intent.putExtra("name", brief.name);
        intent.putExtra("type", 4);
        intent.putExtra("description", "资料集描述");
        fragment.startActivity(intent);
    }
}
