/*
 * Forwards a click on a paper collection row to PaperCollectionAdapter.showItemMenu with the item
 * and the positions captured when the listener was built.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

final class PaperItemMenuClickListener implements View.OnClickListener {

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

    PaperItemMenuClickListener(PaperCollectionAdapter adapter, CollectionSet item, int groupPos, int childPos) {
        this.adapter = adapter;
        this.item = item;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    public void onClick(View v) {
        // The positions are the ones from the bind, not looked up again, so the menu acts on the
        // row as it was then.
        adapter.showItemMenu(item, groupPos, childPos);
    }
}
