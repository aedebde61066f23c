/*
 * Passes a tap on a paper collection row to PaperCollectionAdapter.showItemMenu, keeping the item
 * and its group and child positions from the bind.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

final class PaperItemMenuTapListener implements View.OnClickListener {

    private PaperCollectionAdapter adapter;

    private CollectionSet item;

    /**
     * 操作的收藏的组
     */
    private int groupPos;

    /**
     * 操作的收藏的孩子
     */
    private int childPos;

    PaperItemMenuTapListener(PaperCollectionAdapter adapter, CollectionSet item, int groupPos, int childPos) {
        this.adapter = adapter;
        this.item = item;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    public void onClick(View v) {
        // Behaves the same as PaperItemMenuClickListener; both open showItemMenu with the stored
        // item and positions.
        adapter.showItemMenu(item, groupPos, childPos);
    }
}
