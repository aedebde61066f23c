/*
 * Handles the brief returned by fetchBrief in CollectClickListener. It appends that brief to the
 * dialog's item list as a kind-2 CollectionSet. It then asks the collection API for every brief,
 * passing itself to CollectionsLoadListener and CollectionsErrorListener, which read its items,
 * adapter and activity fields.
 */
package com.valmeto.mike.micourse.paper;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

    /**
     * 取得文集简介之后的处理事件
     */
    final class AddCollectionListener implements Response.Listener {
        final PaperDetailActivity activity;
        final List items;
        final ArrayAdapter adapter;

        AddCollectionListener(PaperDetailActivity activity, List items, ArrayAdapter adapter){
            this.activity = activity;
            this.items = items;
            this.adapter = adapter;
        }

        @Override
        public final void onResponse(Object o)
        {
            PaperCollectionBrief brief = (PaperCollectionBrief)o;
            CollectionSet set = new CollectionSet(brief.name, 2, brief.id, brief.summary, brief.isPrivate);
            // No notifyDataSetChanged here: the adapter is refreshed only by
            // CollectionsLoadListener, so if listAllBriefs fails the adapter is never told about
            // this row.
            items.add(set);
            //更新用户文集列表
            activity.collectionManager.listAllBriefs(new CollectionsLoadListener(this), new CollectionsErrorListener(this));
        }
    }
