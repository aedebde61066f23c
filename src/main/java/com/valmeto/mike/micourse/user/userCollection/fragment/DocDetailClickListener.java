package com.valmeto.mike.micourse.user.userCollection.fragment;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.activity.ResourceSetDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

/**
 * Opens ResourceSetDetailActivity for one document set with type 4 (another user's set; type 1,
 * which lists the viewer's own uploads, was a slip, mended). "id" comes from getGroupPos(), and
 * the description is the name plus a fixed suffix.
 */
final class DocDetailClickListener implements View.OnClickListener {
    private CollectionSet item;
    private DocExpandableAdapter adapter;
    DocDetailClickListener(DocExpandableAdapter adapter, CollectionSet item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(adapter.fragment.activity,ResourceSetDetailActivity.class);
        intent.putExtra("name",item.getName());
        intent.putExtra("id",item.getGroupPos());
        intent.putExtra("description",item.getName()+"的资料集合");
        intent.putExtra("type",4);
        adapter.fragment.startActivity(intent);
    }
}
