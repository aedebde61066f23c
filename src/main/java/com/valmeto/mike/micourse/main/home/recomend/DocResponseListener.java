/*
 * Applies one page of recent documents to DocFragment. It stops the spinner and pull states,
 * appends a non-empty page and advances page, and treats an empty result as the empty screen on
 * page 0 or as the end of the list later on.
 */
package com.valmeto.mike.micourse.main.home.recomend;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentBrief;

import java.util.List;

final class DocResponseListener implements Response.Listener<List<DocumentBrief>> {
    private DocFragment fragment;

    DocResponseListener(DocFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onResponse(List<DocumentBrief> documentBriefs) {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();

            final int size = documentBriefs.size();
            if (size != 0) {
                fragment.emptyText.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
                // a short page is the last one
                if (size < 10) {
                    // For example, a page of 4 sets footer state 3 and drops the footer's click
                    // listener, while a full page of 10 leaves further loading possible.
                    fragment.listView.setFooterState(3);
                    fragment.listView.getFooter().setOnClickListener(null);
                }

                fragment.items.addAll(documentBriefs);

                fragment.adapter.notifyDataSetChanged();
                fragment.page++;
            } else {
                // page stays 0 until the first non-empty page arrives after a refresh, so this
                // branch means nothing was returned at all.
                if (fragment.page == 0) {
                    fragment.emptyText.setText("今天还没有推荐的资料o(-_-)o");
                    fragment.emptyText.setVisibility(View.VISIBLE);
                    fragment.listView.setVisibility(View.GONE);

                } else {
                    fragment.listView.setFooterState(3);
                    fragment.listView.getFooter().setOnClickListener(null);
                    fragment.items.addAll(documentBriefs);
                    fragment.page++;
                }
            }
        }
    }
}
