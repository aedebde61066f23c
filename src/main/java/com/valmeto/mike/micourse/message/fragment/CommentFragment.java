/*
 * Shows a pull-to-refresh list of comment messages, fetched page by page through MessageService's
 * loadComments. The view is built once, and page 0 is requested only when the user is logged in;
 * otherwise a clickable empty view leads to login. Pull-down restarts at page 0 and load-more asks
 * for the next page. The listeners passed with each request write back into the package-private
 * fields items, page, noMoreData and the views.
 */
package com.valmeto.mike.micourse.message.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.click.LoginRequiredListener;
import com.valmeto.mike.micourse.message.api.MessageService;
import com.valmeto.mike.micourse.message.api.MessageServiceImpl;
import com.valmeto.mike.micourse.message.adapter.MessageItemAdapter;
import com.valmeto.mike.micourse.message.model.MessageEntry;
import com.valmeto.mike.micourse.util.LoginChecker;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息首页上的评论Fragment
 */
public class CommentFragment extends Fragment implements XListViewListener {

    /**
     * Cached so later onCreateView calls reuse the same views and items rather than inflating
     * again.
     */
    private View rootView;
    Activity activity;
    ProgressBar progressBar;
    XListView listView;
    ArrayAdapter adapter;
    private TextView emptyView;

    List<MessageEntry> items = new ArrayList<MessageEntry>();

    private MessageService dataService;
    /**
     * Index of the last page requested: reset to 0 by loadFirstPage, raised by onLoadMore, and
     * lowered again by the next-page error listener.
     */
    int page = 0;
    /**
     * Set by the response listeners to true when the last page received was empty.
     */
    boolean noMoreData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Login is checked only when the view is first built. Later calls hand back the cached
        // view without loading.
        if (rootView == null) {
            activity = getActivity();

            rootView = inflater.inflate(R.layout.comment_fragment_layout, null);
            listView = (XListView) rootView.findViewById(R.id.pullListView);
            progressBar = (ProgressBar) rootView.findViewById(R.id.listLoadingBar);

            adapter = new MessageItemAdapter(activity, items);
            listView.setAdapter(adapter);
            listView.setPullLoadEnable(true);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(this);
            listView.setOnItemClickListener(new CommentItemClickListener(this));

            emptyView = (TextView) rootView.findViewById(R.id.empty_view);
            emptyView.setVisibility(View.GONE);

            dataService = MessageServiceImpl.create(activity);

            // 如果已经登录, 才加载数据
            if (LoginChecker.isLoggedIn(activity.getApplication())) {
                loadFirstPage();
            } else {  // 点击空白页可以跳转到登录页面
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setOnClickListener(new LoginRequiredListener());
                listView.setVisibility(View.GONE);
            }

        } else {
            // The cached view may still sit in its previous parent, and an Android view can have
            // only one parent. It is therefore detached before being returned to be attached
            // again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public final void onRefresh() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        // 首页从0开始
        page = 0;
        dataService.loadComments(page, new CommentFirstPageListener(this), new CommentFirstPageErrorListener(this));
    }

    @Override
    public final void onLoadMore() {
        // Example: with page 3, this requests page 4. On failure the error listener sets page back
        // to 3, so the next load-more retries page 4.
        page++;
        dataService.loadComments(page, new CommentNextPageListener(this), new CommentNextPageErrorListener(this));
    }
}
