package com.valmeto.mike.micourse.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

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
 * Lists the current user's comments page by page. This activity is both the success and the error
 * listener for every page request.
 */
public class MyCommentsActivity extends Activity implements Response.ErrorListener, Response.Listener, XListViewListener {

    private XListView listView;
    private ProgressBar progressBar;
    private CommentAdapter adapter;
    /**
     * The adapter holds this same list object. It is changed in place and never reassigned, so the
     * adapter keeps seeing new rows.
     */
    private ArrayList<Comment> comments = new ArrayList<>();
    /**
     * Zero-based page to fetch next. A refresh resets it to 0, and each load-more advances it by
     * one.
     */
    private int pageIndex = 0;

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
        loadComments(pageIndex);
    }

    private void loadComments(int pageIndex) {
        CommentApiImpl.create(getApplicationContext()).getMyComments(pageIndex, this, this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(Object response) {
        // Each response carries one page, and pages are appended in arrival order. A refresh
        // therefore clears the list before its first page comes back.
        List<Comment> comments = (List<Comment>) response;
        this.comments.addAll(comments);
        adapter.notifyDataSetChanged();

        // The progress bar is hidden only when a page arrives. An error response leaves it
        // showing.
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRefresh() {
        comments.clear();
        pageIndex = 0;
        loadComments(pageIndex);

        // The pull indicator is stopped as soon as the request is sent, not when the response
        // arrives.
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
