/*
 * Closes the option dialog and opens CreateResourceSetActivity prefilled with one collection set's
 * fields for editing.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.activity.CreateResourceSetActivity;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class EditCollectionClickListener implements View.OnClickListener {
    private DocCollectionAdapter fragment;
    private LayoutDialog dialog;
    private CollectionSet item;
    private int groupPosition;
    private int childPosition;

    EditCollectionClickListener(DocCollectionAdapter fragment, LayoutDialog dialog, CollectionSet item, int groupPosition, int childPosition) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.item = item;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(fragment.fragment.activity, CreateResourceSetActivity.class);
        // The set's identifier is taken from getGroupPos(), the same value the delete request
        // sends.
        intent.putExtra("id", item.getGroupPos());
        intent.putExtra("name", item.getName());
        intent.putExtra("description", item.getDescription());
        intent.putExtra("isPrivate", item.isPrivate());
        // Besides the set's own fields, the row's group and child positions in the list are passed
        // as extras too.
        intent.putExtra("groupPos", groupPosition);
        intent.putExtra("childPos", childPosition);

        // Started through the outer fragment rather than the activity, so that fragment's
        // onActivityResult receives the result under request code 1.
        fragment.fragment.startActivityForResult(intent, 1);
    }
}
