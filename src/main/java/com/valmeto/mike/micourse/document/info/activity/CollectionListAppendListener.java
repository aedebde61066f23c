/*
 * Second step of filling the collection picker: each collection in a successful response becomes a
 * list entry appended after those already in the shared list, and then the adapter is refreshed
 * and the dialog shown.
 */
package com.valmeto.mike.micourse.document.info.activity;

import com.android.volley.Response;
import com.valmeto.mike.micourse.docCollection.DocCollection;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

/**
 * 负责将网络响应的所有收藏，添加到列表中
 */
final class CollectionListAppendListener implements Response.Listener<List<DocCollection>> {
    private CollectionLoadListener parentListener;

    CollectionListAppendListener(CollectionLoadListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onResponse(List<DocCollection> response) {
        for (DocCollection collection : response) {
            // 将网络响应的数据添加到列表中
            CollectionSet collectionSet = new CollectionSet(collection.name, 3,
                    collection.id, collection.summary, collection.isPrivate);
            parentListener.collectionList.add(collectionSet);
        }

        // 添加完所有数据后，通知重新绘制ListView
        parentListener.adapter.notifyDataSetChanged();
        // The picker is shown only after the loop has added every entry, so it opens with the
        // default entry and all fetched collections in place.
        parentListener.dialog.show();
    }
}
