/*
 * Opens PaperSetDetailActivity for the clicked paper set. It passes the set's name, the value of
 * getGroupPos as "id", a description made of the name plus a fixed suffix, and type 4. The
 * activity is started through the fragment, which is reached via the adapter.
 */
package com.valmeto.mike.micourse.user.userCollection.fragment;

import android.content.Intent;
import android.view.View;

import com.valmeto.mike.micourse.user.myCollection.activity.PaperSetDetailActivity;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

final class PaperDetailClickListener implements View.OnClickListener {
    private CollectionSet item;
    private PaperExpandableAdapter adapter;
    PaperDetailClickListener(PaperExpandableAdapter adapter, CollectionSet item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(adapter.fragment.activity,PaperSetDetailActivity.class);
        intent.putExtra("name",item.getName());
        intent.putExtra("id",item.getGroupPos());
        intent.putExtra("description",item.getName()+"的文章集合");
        intent.putExtra("type",4);
        adapter.fragment.startActivity(intent);
    }
}
