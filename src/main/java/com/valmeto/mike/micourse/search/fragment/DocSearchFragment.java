/*
 * Shows the document results for one keyword in a list with pull-to-refresh and load-more.
 * Requests go through the document service with listener objects that call back into this
 * fragment's package-visible members. appendResults adds each delivered page to results and, once
 * the view exists, updates the list, the footer and the empty message and advances page. Pages
 * delivered before the view exists are kept in results and replayed when onCreateView builds the
 * list.
 */
package com.valmeto.mike.micourse.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.info.adapter.DocumentBriefCardAdapter;
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.document.remote.DocumentService;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class DocSearchFragment extends Fragment implements XListViewListener {
    private static String ARG_SEARCH_KEY = "searchKey";
    private static String ARG_DATA = "data";
    private String previousKeyword;
    private DocumentService dataRepository = DocumentRemoteService.create(getContext());
    // keep track of pending results in case view hasn't been created.
    List<DocumentBrief> results = new ArrayList<>();
    XListView listView;
    ProgressBar progressBar;
    /**
     * Next page to request. It starts at 0 and goes up by one for each delivered page except an
     * empty page 0.
     */
    int page;
    View loadingView;
    private String keyword;
    private ArrayAdapter<DocumentBrief> adapter;
    DocCountCallback host;
    private TextView emptyView;
    /**
     * Tells onCreateView to replay the stored results; within this class it is only ever cleared.
     */
    boolean pendingResults = false;
    private View rootView;
    private Response.Listener<SearchResult<DocumentBrief>> refreshListener
            = new DocRefreshListener(this);
    private Response.Listener<SearchResult<DocumentBrief>> loadMoreListener
            = new DocPageListener(this);
    private Response.ErrorListener errorListener = new DocErrorListener(this);

    public static DocSearchFragment newInstance(String keyword) {

        Bundle args = new Bundle();
        args.putString(ARG_SEARCH_KEY, keyword);

        DocSearchFragment fragment = new DocSearchFragment();
        fragment.setArguments(args);
        fragment.getArguments().putParcelableArrayList(ARG_DATA, null);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set the property in fragment
        keyword = getArguments().getString(ARG_SEARCH_KEY);
        previousKeyword = keyword;
    }

    public final void setHost(Context activity) {
        // The cast throws ClassCastException if the context does not implement DocCountCallback.
        host = (DocCountCallback) activity;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Only logs an error when the context lacks the callback, so a host set earlier by setHost
        // stays.
        if (!(activity instanceof DocCountCallback)) {
            Log.e("SearchFragment", "onAttach error");
        } else {
            host = (DocCountCallback) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (host != null) {
            host = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        // keep track of view so it can be reused
        if (this.rootView == null) {
            // Inflated once per fragment instance; later calls return the same view and rows
            // instead of rebuilding them.
            this.rootView = rootView = inflater.inflate(
                    R.layout.fragment_search_list, container, false);

            // set up list view
            listView = (XListView) rootView.findViewById(R.id.lv);
            // The adapter is created here, so it exists only once the view does. refreshAdapter
            // checks progressBar, which is set after this line, so it never reaches a missing
            // adapter.
            adapter = new DocumentBriefCardAdapter(getActivity(), results);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new DocItemClickListener(this));
            listView.setPullLoadEnable(true);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(this);
            progressBar = (ProgressBar) rootView.findViewById(R.id.pb_global);
            emptyView = (TextView) rootView.findViewById(R.id.empty_view);
            loadingView = rootView.findViewById(R.id.footer_view);

            // apply any results pending
            if (pendingResults) {
                // A copy is passed because appendResults adds its argument to results and sizes
                // the batch from it. Clearing first keeps the replayed rows from appearing twice.
                List<DocumentBrief> brief = new ArrayList<>();
                brief.addAll(results);
                results.clear();
                appendResults(brief);
            }

        } else {
            // reuse the view created before
            rootView = this.rootView;
            // A view may have only one parent, so it is detached from any earlier container before
            // being returned.
            ViewGroup rootViewParent = (ViewGroup) rootView.getParent();
            if (rootViewParent != null) {
                rootViewParent.removeView(rootView);
            }

        }
        return rootView;
    }

    @Override
    public final void onRefresh() {
        // Old rows are dropped before the page 0 request so that the new page is not added to
        // them.
        results.clear();
        refreshAdapter();
        page = 0;
        dataRepository.search(keyword, page, refreshListener, errorListener);
    }

    @Override
    public final void onLoadMore() {
        // Requests the current page value. After one full page of 10, for example, page is 1 and
        // page 1 is fetched.
        dataRepository.search(keyword, page, loadMoreListener, errorListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // the comparison result is not used
        keyword.equals(previousKeyword);
    }

    public final void setKeyword(String keyword) {
        previousKeyword = this.keyword;
        this.keyword = keyword;
        // onCreate reads the key from the arguments, so a page made later searches this key too.
        getArguments().putString(ARG_SEARCH_KEY, keyword);
    }

    public final void reload() {
        // The view widgets are touched only when the view exists; the request is sent either way.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
        dataRepository.search(keyword, 0, new DocFirstPageListener(this),
                errorListener);
    }

    /**
     * Starts the page count over, so the next delivered page counts as the first.
     */
    final void resetPage() {
        page = 0;
    }

    /**
     * Redraws the list from results. Like appendResults it touches the adapter only once the view
     * exists.
     */
    final void refreshAdapter() {
        if (progressBar != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The parameter shadows the field: this.results is the full list, and results is only the new
     * batch, whose size drives the checks below.
     */
    void appendResults(List<DocumentBrief> results) {
        this.results.addAll(results);
        if (progressBar != null) {
            pendingResults = false;
            progressBar.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);

            listView.stopRefresh();
            listView.stopLoadMore();

            int resultSize = results.size();
            // No rows on page 0 shows the empty message instead of the list. No rows on a later
            // page marks the end of the list.
            if (resultSize == 0) {
                if (page == 0) {
                    emptyView.setText("没有查找到和\"" + keyword + "\"相关的资料");
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setFooterState(3);
                    listView.getFooter().setOnClickListener(null);
                    page++;
                }
            } else {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // Fewer than 10 rows is treated as the final page: the footer gets the end state
                // and its click handler is removed, as on an empty later page.
                if (resultSize < 10) {
                    listView.setFooterState(3);
                    listView.getFooter().setOnClickListener(null);
                }
                adapter.notifyDataSetChanged();
                page++;
            }
        }
    }
}
