/*
 * Confirm handler for deleting a paper set from a PaperCollectionAdapter menu: closes the dialog,
 * then calls paperCollectionService.deletePaperSet and passes itself to the result listeners.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class DeletePaperSetClickListener implements View.OnClickListener {

    final PaperCollectionAdapter adapter;

    private LayoutDialog dialog;

    private CollectionSet item;

    /**
     * 删除的收藏的组
     */
    final int groupPos;

    /**
     * 删除的收藏的孩子
     */
    final int childPos;

    DeletePaperSetClickListener(PaperCollectionAdapter adapter, LayoutDialog dialog, CollectionSet item, int groupPos, int childPos) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.item = item;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    public void onClick(View v) {
        dialog.dismiss();
        // The id sent is item.getGroupPos(); the stored positions are only for updating the local
        // lists afterwards.
        adapter.fragment.paperCollectionService.deletePaperSet(item.getGroupPos(), new DeletePaperSetSuccessListener(this), new DeletePaperSetErrorListener(this));
    }
}
