/*
 * Appends every brief from the full collection listing to the dialog's items as kind-3 rows. These
 * follow the kind-0 row from CollectClickListener and the kind-2 row from AddCollectionListener,
 * and the shared adapter is refreshed once at the end.
 */
package com.valmeto.mike.micourse.paper;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;

import java.util.List;

    /**
     * 取得用户全部文集之后的处理事件
     */
    final class CollectionsLoadListener implements Response.Listener
    {
        private AddCollectionListener parent;

        CollectionsLoadListener(AddCollectionListener parent)
        {
            this.parent = parent;
        }

        @Override
        public final void onResponse(Object o)
        {
            // Unchecked cast: a payload that is not a List fails with ClassCastException, while an
            // empty list adds nothing but still refreshes the view.
            List<PaperCollectionBrief> briefs = (List<PaperCollectionBrief>)o;
            for(PaperCollectionBrief brief : briefs) {
                CollectionSet set = new CollectionSet(brief.name, 3, brief.id, brief.summary, brief.isPrivate);
                parent.items.add(set);
            }
            parent.adapter.notifyDataSetChanged(); //更新列表视图！
        }
    }
