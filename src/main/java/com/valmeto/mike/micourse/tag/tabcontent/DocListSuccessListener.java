/*
 * Applies one page of tag documents to TagDocListFragment. It clears the loading and empty states
 * and stops both list indicators. A non-empty page is appended and page is advanced; an empty page
 * shows the no-content text if it is the first page and ends the footer if it is a later one.
 */
package com.valmeto.mike.micourse.tag.tabcontent;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentBrief;

import java.util.List;

final class DocListSuccessListener implements Response.Listener {
    private TagDocListFragment fragment;

    DocListSuccessListener(TagDocListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        List<DocumentBrief> docs = (List<DocumentBrief>)response;

        // Until onCreateView has set loadingBar, nothing is applied and page does not move.
        if (fragment.loadingBar != null) {
            fragment.loadingBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();

            int count = docs.size();
            if (count != 0) {
                fragment.emptyText.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);

                // A page of 7 lands here: the footer is ended, yet the 7 rows are still added
                // below and page goes from 0 to 1.
                if (count < 10) {   // has reached the end
                    fragment.listView.setFooterState(3);
                    fragment.listView.getFooter().setOnClickListener(null);
                }
                fragment.adapter.addAll(docs);
                fragment.adapter.notifyDataSetChanged();
                fragment.page++;
            } else {
                if (fragment.page == 0) {
                    fragment.emptyText.setText("此标签下还没有资料~");
                    fragment.emptyText.setVisibility(View.VISIBLE);
                    fragment.listView.setVisibility(View.GONE);
                } else {
                    fragment.listView.setFooterState(3);
                    fragment.listView.getFooter().setOnClickListener(null);
                    // An empty page 2 still moves page to 3.
                    fragment.page++;
                }
            }
        }
    }

}
