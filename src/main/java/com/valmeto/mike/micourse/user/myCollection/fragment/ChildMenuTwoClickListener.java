/*
 * Forwards a click on a type-2 collection row's more button to
 * DocCollectionAdapter.showMenuDialog, with the row's item and positions.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

final class ChildMenuTwoClickListener implements View.OnClickListener {

    private DocCollectionAdapter adapter;

    private CollectionSet item;

    private int groupPos;

    private int childPos;

    ChildMenuTwoClickListener(DocCollectionAdapter adapter, CollectionSet item, int groupPos, int childPos) {
        this.adapter = adapter;
        this.item = item;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    @Override
    public void onClick(View v) {
        // For a type-2 item the menu opened here shows only the download option.
        adapter.showMenuDialog(item, groupPos, childPos);
    }
}
