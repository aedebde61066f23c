/*
 * Edit option from a PaperCollectionAdapter menu: closes the dialog and opens
 * CreatePaperSetActivity filled with the set's current fields.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.activity.CreatePaperSetActivity;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class EditPaperSetClickListener implements View.OnClickListener {

    private PaperCollectionAdapter adapter;

    private LayoutDialog dialog;

    private CollectionSet item;

    /**
     * 编辑的收藏的组
     */
    private int groupPos;

    /**
     * 编辑的收藏的孩子
     */
    private int childPos;

    EditPaperSetClickListener(PaperCollectionAdapter adapter, LayoutDialog dialog, CollectionSet item, int groupPos, int childPos) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.item = item;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(adapter.fragment.activity, CreatePaperSetActivity.class);
        // The id extra is item.getGroupPos(), while the groupPos and childPos extras are the list
        // positions captured for this row.
        intent.putExtra("id", item.getGroupPos());
        intent.putExtra("name", item.getName());
        intent.putExtra("groupPos", groupPos);
        intent.putExtra("childPos", childPos);
        intent.putExtra("description", item.getDescription());
        intent.putExtra("isPrivate", item.isPrivate());
        // Started through the fragment, so the result comes back to the fragment's
        // onActivityResult with request code 1.
        adapter.fragment.startActivityForResult(intent, 1);
    }

}
