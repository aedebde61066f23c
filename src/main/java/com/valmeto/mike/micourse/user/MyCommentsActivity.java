/*
 * Comments are fetched through CommentApiImpl with a zero-based pageIndex and appended to the
 * single list given to the adapter in onCreate. Pull-to-refresh empties that list and starts again
 * at page 0, while load-more asks for the next page. Each request records the generation current
 * when it was sent, and only replies whose generation still matches reach onResponse or
 * onErrorResponse. The list's refresh and load-more indicators are stopped as soon as a request is
 * sent, not when its reply arrives.
 */
package com.valmeto.mike.micourse.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.CommentApiImpl;
import com.valmeto.mike.micourse.comment.list.Comment;
import com.valmeto.mike.micourse.user.adapter.CommentAdapter;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the current user's comments page by page. Every page request reports back to this
 * activity's success and error handlers.
 */
public class MyCommentsActivity extends Activity implements Response.ErrorListener, Response.Listener, XListViewListener {

    private XListView listView;
    private ProgressBar progressBar;
    private CommentAdapter adapter;
    /**
     * Backing list handed to the adapter; onResponse appends to it and onRefresh clears it, each
     * followed by notifyDataSetChanged.
     */
    private ArrayList<Comment> comments = new ArrayList<>();
    /**
     * Zero-based number of the last page requested; onLoadMore raises it before sending and
     * onErrorResponse lowers it again.
     */
    private int pageIndex = 0;
    /**
     * Advanced by each refresh so that replies to requests sent before it are dropped.
     */
    private int generation = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setTransparentStatusBarWithResColor(this);
        setContentView(R.layout.activity_mycomment);

        listView = (XListView) findViewById(R.id.comments);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        adapter = new CommentAdapter(this, comments);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        // Sends the first request for page 0; the progress bar stays up until a reply or an error
        // hides it.
        loadComments(pageIndex);
    }

    /**
     * The parameter shadows the field, so the page sent is the value passed in, not whatever the
     * field holds when the reply arrives.
     */
    private void loadComments(int pageIndex) {
        // Captured into a final local so the anonymous listeners can compare it with the live
        // field when the reply comes back.
        final int requestGeneration = generation;
        CommentApiImpl.create(getApplicationContext()).getMyComments(pageIndex, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                if (requestGeneration == generation) {
                    MyCommentsActivity.this.onResponse(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (requestGeneration == generation) {
                    MyCommentsActivity.this.onErrorResponse(error);
                }
            }
        });
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Undoes onLoadMore's increment so the failed page is requested again next time. For
        // example, if page 2 fails, pageIndex drops back to 1 and the next load-more asks for 2
        // again. At 0 it stays 0.
        if (pageIndex > 0) {
            pageIndex--;
        }
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response) {
        // Unchecked cast: the reply is expected to be a List of Comment, and any other type throws
        // ClassCastException here.
        List<Comment> comments = (List<Comment>) response;
        this.comments.addAll(comments);
        adapter.notifyDataSetChanged();

        // The progress bar is hidden once a page arrives. An error response hides it as well.
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRefresh() {
        // Raised before clearing, so a page still in flight from before the refresh cannot be
        // appended to the emptied list.
        generation++;
        comments.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 0;
        loadComments(pageIndex);

        stopLoading();
    }

    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    @Override
    public final void onLoadMore() {
        pageIndex++;
        loadComments(pageIndex);

        stopLoading();
    }
}
