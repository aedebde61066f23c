/*
 * Keeps at most three loaded papers in the fragment's list, refreshes the adapter and resizes the
 * list view to fit its rows.
 */
package com.valmeto.mike.micourse.main.home;

import com.android.volley.Response;
import com.valmeto.mike.micourse.paper.PaperBrief;

import java.util.List;

final class HomeListLoadListener implements Response.Listener<List<PaperBrief>>{
    private HomeFragment fragment;

    HomeListLoadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(List<PaperBrief> response) {
        fragment.papers.clear();
        for (int i = 0; i < Math.min(3, response.size()); i++) {
            fragment.papers.add(response.get(i));
        }
        fragment.paperAdapter.notifyDataSetChanged();
        HomeFragment.setListViewHeight(fragment.paperList);
        // Each call raises the shared loadCounter. The refresh is finished only when the count
        // becomes exactly 5, so a count already past 5 never triggers it.
        fragment.loadCounter++;
        if (fragment.loadCounter == 5) {
            fragment.finishRefresh();
        }
    }
}
