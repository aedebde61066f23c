/*
 * Handles a fetched page. A non-empty page is appended to the list and pageIndex moves to the next
 * page; an empty page only sets the list footer state to 3. Either way it stops the refresh and
 * load-more indicators and shows the list.
 */
package com.valmeto.mike.micourse.document.homework;

import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.document.DocumentBrief;

import java.util.List;

final class HomeworkLoadListener implements Response.Listener<List<DocumentBrief>> {

    private HomeworkActivity activity;

    HomeworkLoadListener(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(List<DocumentBrief> documents) {
        // An empty page leaves pageIndex unchanged, so a later load more asks for the same page
        // again.
        if(documents.size() == 0){
            activity.listView.setFooterState(3);
        }else {
            activity.documents.addAll(documents);
            activity.adapter.notifyDataSetChanged();
            activity.pageIndex++;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.listView.setRefreshTime("刚刚");
        activity.progressBar.setVisibility(View.GONE);
        activity.retryView.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
    }
}
