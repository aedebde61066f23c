/*
 * Volley success callback that appends each page of PaperBrief results to the PaperFragment list
 * and advances its page counter. It first ends refresh and load-more. Then it picks an outcome
 * from the batch size and fragment.page: an empty first page shows the no-recommendation text, an
 * empty later page finishes the footer, and a non-empty batch is shown and appended.
 */
package com.valmeto.mike.micourse.main.home.recomend;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paper.PaperBrief;

import java.util.List;

final class PaperResponseListener implements Response.Listener<List<PaperBrief>> {
    private PaperFragment fragment;

    PaperResponseListener(PaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(List<PaperBrief> response) {
        List<PaperBrief> briefs = response;
        // Nothing happens while progressBar is null.
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.listView.stopRefresh();
            fragment.listView.stopLoadMore();
            int n = briefs.size();
            if (n == 0) {
                if (fragment.page == 0) {
                    // no recommended
                    fragment.emptyText.setText("今天还没有推荐的文章o(-_-)o");
                    fragment.emptyText.setVisibility(View.VISIBLE);
                    fragment.listView.setVisibility(View.GONE);
                } else {
                    // all loaded
                    fragment.listView.setFooterState(3);
                    fragment.listView.getFooter()
                            .setOnClickListener(null);

                    fragment.items.addAll(briefs);
                    fragment.page++;
                }
            } else {
                // lazy load
                fragment.emptyText.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);

                // A batch of fewer than 10 is treated as the last one. For example, 7 items set
                // footer state 3 and clear its click listener, while exactly 10 leave the footer
                // active for another load.
                if (n < 10) {
                    // all loaded
                    fragment.listView.setFooterState(3);
                    fragment.listView.getFooter()
                            .setOnClickListener(null);
                }

                fragment.items.addAll(briefs);
                fragment.adapter.notifyDataSetChanged();
                fragment.page++;
            }
        }
    }
}
