/*
 * First step of filling the collection picker: a successful single-collection response becomes a
 * list entry under a fixed name, and then the request for all collections starts. Its
 * package-visible activity, list, adapter and dialog fields are read by the append and error
 * listeners it creates, so all three work on the same list and dialog.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.app.Dialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollection;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

/**
 * 负责将默认收藏夹添加到列表中后，触发获取用户的所有收藏数据的请求，并添加到列表中
 */
final class CollectionLoadListener implements Response.Listener<DocCollection> {
    final DocDetailActivity activity;
    final List collectionList;
    final ArrayAdapter adapter;
    final Dialog dialog;

    CollectionLoadListener(DocDetailActivity activity, List collectionList,
                      ArrayAdapter adapter, Dialog dialog) {
        this.activity = activity;
        this.collectionList = collectionList;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(DocCollection response) {
        // 首先将默认收藏夹添加到收藏列表中
        CollectionSet collectionSet = new CollectionSet("默认收藏", 2,
                response.id, response.summary, response.isPrivate);
        // Added before the all-collections request is sent, so this entry comes ahead of every
        // entry the append listener adds.
        collectionList.add(collectionSet);

        // 然后触发获取所有收藏数据的请求
        activity.collectionRepository.fetchAllCollections(
                new CollectionListAppendListener(this),
                new CollectionLoadErrorListener(this)
        );
    }
}
