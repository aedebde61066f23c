/*
 * Lists search results for a key using the paper repository's searchPapers call and the paper list
 * adapter. Unlike the sibling search fragments it inflates a new view, list and adapter on each
 * onCreateView and fetches page 0 right away. One QuestionResultListener takes both refresh and
 * load-more answers, with QuestionSearchErrorListener for failures.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.adapter.PaperListAdapter;
import com.valmeto.mike.micourse.paper.data.PaperRepository;
import com.valmeto.mike.micourse.paper.data.PaperRepositoryImpl;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索试题
 * 表现和搜索试卷一样
 */
public class QuestionSearchFragment extends Fragment implements XListViewListener {
    private static String searchKeyArg = "searchKey";

    String searchKey;
    private String lastSearchKey;

    /**
     * Created in onCreateView, so onRefresh, onLoadMore and startLoading need the view to exist
     * first.
     */
    List<PaperBrief> items;
    ArrayAdapter<PaperBrief> adapter;
    XListView listView;
    ProgressBar progressBar;
    TextView emptyText;
    View emptyView;
    int page;

    private PaperRepository repository = PaperRepositoryImpl.create(getContext());

    public QuestionSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchKey = getArguments().getString(searchKeyArg);
        lastSearchKey = searchKey;
        repository = PaperRepositoryImpl.create(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.doc_list_fragment, container, false);
        listView = (XListView) root.findViewById(R.id.docListView);
        // A fresh list and adapter each time means a recreated view starts empty and is refilled
        // by the startLoading call below.
        items = new ArrayList<>();
        adapter = new PaperListAdapter(getContext(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new QuestionItemClickListener(this));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        emptyText = (TextView) root.findViewById(R.id.feedEmptyText);
        emptyView = root.findViewById(R.id.emptyView);
        startLoading();
        return root;
    }

    @Override
    public final void onRefresh() {
        items.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        // Refresh and load more share one listener; a refresh differs only in clearing the list
        // and resetting page first.
        repository.searchPapers(searchKey, page, successListener, errorListener);
    }

    @Override
    public final void onLoadMore() {
        repository.searchPapers(searchKey, page, successListener, errorListener);
    }

    private Response.Listener<List<PaperBrief>> successListener
            = new QuestionResultListener(this);
    private Response.ErrorListener errorListener
            = new QuestionSearchErrorListener(this);

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again only when the key now differs from the one seen at onCreate.
        if (!searchKey.equals(lastSearchKey)) {
            startLoading();
        }
    }

    private void startLoading() {
        // Items and page are reset so the answer lands in an empty list as page 0, and the
        // progress bar shows during the wait.
        items.clear();
        page = 0;
        progressBar.setVisibility(View.VISIBLE);
        repository.searchPapers(searchKey, page, successListener, errorListener);
    }

}
