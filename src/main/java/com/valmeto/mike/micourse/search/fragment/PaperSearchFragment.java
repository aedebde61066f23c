/*
 * Shows paper search results for one key in a pull-to-refresh list fed by
 * PaperRepository.searchPaperResults. startLoading and onRefresh ask for page 0 and onLoadMore for
 * the current page, each through its own response listener built with this fragment, with
 * PaperErrorListener for failures. showResults appends each delivered page to items, the list the
 * adapter wraps, and advances page. The root view is inflated once and reused, and when
 * pendingRestore is set onCreateView replays the rows already in items.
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
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.adapter.PaperListAdapter;
import com.valmeto.mike.micourse.paper.data.PaperRepository;
import com.valmeto.mike.micourse.paper.data.PaperRepositoryImpl;
import com.valmeto.mike.micourse.search.SearchResult;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索的文章列表
 * Use the {@link PaperSearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PaperSearchFragment extends Fragment implements XListViewListener {
    private static String searchKeyArg = "searchKey";
    private static String dataArg = "data";

    private String searchKey;
    private String lastSearchKey;

    private PaperRepository repository = PaperRepositoryImpl.create(getContext());

    /**
     * Shared with the adapter, which is built over this same list, so adding or clearing here
     * changes the rows once notifyDataSetChanged runs.
     */
    List<PaperBrief> items = new ArrayList<>();
    private ArrayAdapter<PaperBrief> adapter;
    /**
     * Index of the next page to request, starting at 0; showResults adds one after each delivered
     * page, so onLoadMore can pass it as is.
     */
    int page;

    /**
     * Null until onCreateView, so startLoading, refreshAdapter and showResults test this field to
     * know whether a view exists.
     */
    ProgressBar progressBar;
    XListView listView;
    private TextView emptyText;
    View emptyView;

    PaperCountCallback callback;

    private View rootView;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param context the search key.
     * @return A new instance of fragment PaperSearchFragment.
     */
    public static PaperSearchFragment newInstance(String context) {
        PaperSearchFragment fragment = new PaperSearchFragment();
        Bundle args = new Bundle();
        args.putString(searchKeyArg, context);
        fragment.setArguments(args);
        fragment.getArguments().putParcelableArrayList(dataArg, null);
        return fragment;
    }

    public PaperSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchKey = getArguments().getString(searchKeyArg);
        lastSearchKey = searchKey;
        repository = PaperRepositoryImpl.create(getContext());
        adapter = new PaperListAdapter(getContext(), items);
    }

    /**
     * Throws ClassCastException if the context does not implement PaperCountCallback.
     */
    public final void bindCallback(Context context) {
        callback = (PaperCountCallback) context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof PaperCountCallback)) {
            Log.e("SearchFragment", "onAttach error");
        } else {
            callback = (PaperCountCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing on detach means responses that come in later find callback null rather than the
        // old host.
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view may have only one parent, so on later calls the cached root is first removed from
        // its old container before being returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.doc_list_fragment, container, false);
            listView = (XListView) rootView.findViewById(R.id.docListView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new PaperItemClickListener(this));
            listView.setPullLoadEnable(true);
            listView.setPullRefreshEnable(true);
            listView.setXListViewListener(this);

            progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
            emptyText = (TextView) rootView.findViewById(R.id.feedEmptyText);
            emptyView = rootView.findViewById(R.id.emptyView);
            // showResults appends its argument to items, so the rows are copied out and items
            // cleared first; replaying 10 stored rows without that would show 20.
            if (pendingRestore) {
                List<PaperBrief> copy = new ArrayList<>();
                copy.addAll(items);
                items.clear();
                showResults(copy);
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    /**
     * showResults clears this once it has a view to draw into; while it is true, onCreateView
     * replays items.
     */
    boolean pendingRestore = false;

    @Override
    public final void onRefresh() {
        // Rows are dropped and the list redrawn before the request, and page reset to 0, so an
        // empty answer is reported as no results rather than as the end of the list.
        items.clear();
        refreshAdapter();
        page = 0;
        repository.searchPaperResults(searchKey, page, refreshListener,
                errorListener);
    }

    @Override
    public final void onLoadMore() {
        repository.searchPaperResults(searchKey, page, loadMoreListener,
                errorListener);
    }

    private Response.Listener<SearchResult<PaperBrief>> refreshListener
            = new PaperRefreshListener(this);
    private Response.Listener<SearchResult<PaperBrief>> loadMoreListener
            = new PaperPageListener(this);

    private Response.ErrorListener errorListener
            = new PaperErrorListener(this);

    @Override
    public void onResume() {
        super.onResume();
        if (searchKey.equals(lastSearchKey)) {

        } else {

        }
    }

    public final void updateSearchKey(String key) {
        lastSearchKey = searchKey;
        searchKey = key;
        // onCreate reads the key from the arguments, so a page made later searches this key too.
        getArguments().putString(searchKeyArg, key);
    }

    /**
     * With a view, only the progress bar stays visible; without one the request still goes out.
     * Each call asks for page 0 through a new PaperFirstPageListener.
     */
    public final void startLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
        repository.searchPaperResults(searchKey, 0, new PaperFirstPageListener(this),
                errorListener);
    }

    /**
     * Starts the page count over, so the next delivered page counts as the first.
     */
    final void resetPage() {
        page = 0;
    }

    /**
     * Redraws the list from items. Like showResults it touches the adapter only once the view
     * exists.
     */
    final void refreshAdapter() {
        if (progressBar != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows are appended before the view check, so a page delivered while no view exists is kept
     * for the replay in onCreateView.
     */
    void showResults(List<PaperBrief> items) {
        this.items.addAll(items);
        if (progressBar != null) {
            pendingRestore = false;
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            listView.stopRefresh();
            listView.stopLoadMore();
            // The parameter shadows the field here, so size counts only the delivered page, not
            // the whole list.
            int size = items.size();
            if (size == 0) {
                // On page 0 an empty answer means nothing matched and the message names the key;
                // on a later page the footer goes to state 3 and loses its click handler.
                if (page == 0) {
                    emptyText.setText("没有查找到和\"" + searchKey + "\"相关的文章");
                    emptyText.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setFooterState(3);
                    listView.getFooter().setOnClickListener(null);
                    page++;
                }

            } else {
                emptyText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // A page shorter than 10 rows is taken as the last: 7 rows set the footer to state
                // 3 at once, while exactly 10 leave it active so onLoadMore asks for page + 1.
                if (size < 10) {
                    listView.setFooterState(3);
                    listView.getFooter().setOnClickListener(null);
                }
                adapter.notifyDataSetChanged();
                page++;
            }
        }
    }
}
