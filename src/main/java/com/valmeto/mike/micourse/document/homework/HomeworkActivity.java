/*
 * Shows the user's favorite documents in a paged pull-to-refresh list. Each fetchFavorites call
 * requests the page at pageIndex and reports to HomeworkLoadListener or HomeworkErrorListener.
 * Those listeners update the shared documents list, the adapter, the page counter and which of the
 * list, progress bar and retry view is visible. Refresh, load more and retry all reuse the same
 * requester and listeners.
 */
package com.valmeto.mike.micourse.document.homework;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.info.adapter.DocumentBriefAdapter;
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.document.remote.DocumentService;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class HomeworkActivity extends FragmentActivity implements XListViewListener{

    XListView listView;
    ArrayAdapter adapter;
    ProgressBar progressBar ;
    TextView retryView;

    /**
     * Holds the next page to request; only HomeworkLoadListener advances it, after a non-empty
     * page, and onRefresh resets it.
     */
    int pageIndex = 0;

    List<DocumentBrief> documents;

    DocumentService requester;
    Response.Listener<List<DocumentBrief>> successListener;
    Response.ErrorListener errorListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_homework);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        listView = (XListView) findViewById(R.id.homework_doc_list);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new DocumentClickListener(this));

        progressBar = (ProgressBar) findViewById(R.id.doc_list_progress_bar);
        retryView = (TextView) findViewById(R.id.doc_retry);
        retryView.setOnClickListener(new RetryClickListener(this));

        // The adapter wraps this same list object, so the listeners append to it and call
        // notifyDataSetChanged instead of replacing it.
        documents = new ArrayList<>();
        adapter = new DocumentBriefAdapter(this,documents);
        listView.setAdapter(adapter);

        requester =  DocumentRemoteService.create(this);
        successListener = new HomeworkLoadListener(this);
        errorListener = new HomeworkErrorListener(this);

        // The first page is requested as soon as the screen is built.
        requester.fetchFavorites(pageIndex,successListener,errorListener);

    }

    @Override
    public final void onRefresh() {
        // Clearing before the request keeps page 0 from being appended after older pages; the list
        // shows empty until the response arrives.
        pageIndex = 0;
        documents.clear();
        adapter.notifyDataSetChanged();
        requester.fetchFavorites(pageIndex,successListener,errorListener);
    }

    @Override
    public final void onLoadMore() {
        // Requests the current pageIndex: after pages 0 and 1 have loaded it is 2, and it stays 2
        // if that page comes back empty.
        requester.fetchFavorites(pageIndex,successListener,errorListener);
    }
}
